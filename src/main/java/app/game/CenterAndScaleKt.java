/*
 * Applies the default for centerAndScale's fillContainer argument and forwards the call to the
 * given Engine.
 */
package app.game;

import f1.k_2;
import i1.b_2;

public final class CenterAndScaleKt {
    public static void centerAndScale$default(Engine $this, b_2 actor, k_2 from, k_2 to, boolean fillContainer, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: centerAndScale");
        }
        // bit 8 marks fillContainer as left out by the caller
        if ((mask & 8) != 0) {
            // Without that bit, the caller's own fillContainer value passes through unchanged.
            fillContainer = false;
        }
        $this.centerAndScale(actor, from, to, fillContainer);
    }
}
