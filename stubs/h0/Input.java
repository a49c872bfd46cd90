// Stand-in for the framework's input object behind h0.i_2.d: caught keys and the current input processor.
package h0;

import java.util.HashSet;
import java.util.Set;

public class Input {
    private final Set<Integer> caughtKeys = new HashSet<>();
    private n_2 processor;

    /** Catch a key (or let it go), so it reaches the processor instead of the system. */
    public void a(int keycode, boolean catchKey) {
        if (catchKey) {
            caughtKeys.add(keycode);
        } else {
            caughtKeys.remove(keycode);
        }
    }

    /** Set the input processor. */
    public void e(n_2 processor) {
        this.processor = processor;
    }

    public boolean isCaught(int keycode) {
        return caughtKeys.contains(keycode);
    }

    public n_2 getProcessor() {
        return processor;
    }
}
