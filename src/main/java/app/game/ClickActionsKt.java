package app.game;

import e2.a_2;
import i1.b_2;
import i1.f_2;
import x1.i_2;

public final class ClickActionsKt {
    public static final void onClick(b_2 $this$onClick, a_2<i_2> action) {
        $this$onClick.m(new l1.c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                // The base listener's handling runs before the action.
                super.l(event, x, y);
                action.a();
            }
        });

    }
}
