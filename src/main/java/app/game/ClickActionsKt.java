/*
 * Registers a listener on an actor whose l override first runs the superclass's l and then invokes
 * the given action, once per call.
 */
package app.game;

import i1.b_2;
import i1.f_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionsKt {
    public static final void addClickAction(b_2 $this$addClickAction, Function0<Unit> action) {
        $this$addClickAction.m(new l1.c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                action.invoke();
            }
        });

    }
}
