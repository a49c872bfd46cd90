// Stand-in for the game framework: input multiplexer; each event goes to its processors in order until one returns true.
package h0;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class m_2 implements n_2 {
    private final List<n_2> processors = new ArrayList<>();

    public void a(n_2 processor) {
        // Adds null without a check here, unlike libGDX's InputMultiplexer.addProcessor, which
        // throws NullPointerException.
        processors.add(processor);
    }

    private boolean dispatch(Predicate<n_2> event) {
        for (n_2 processor : new ArrayList<>(processors)) {
            if (event.test(processor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean I(int keycode) {
        return dispatch(p -> p.I(keycode));
    }

    @Override
    public boolean L(int keycode) {
        return dispatch(p -> p.L(keycode));
    }

    @Override
    public boolean t(char character) {
        return dispatch(p -> p.t(character));
    }

    @Override
    public boolean j(int screenX, int screenY, int pointer, int button) {
        return dispatch(p -> p.j(screenX, screenY, pointer, button));
    }

    @Override
    public boolean m(int screenX, int screenY, int pointer, int button) {
        return dispatch(p -> p.m(screenX, screenY, pointer, button));
    }

    @Override
    public boolean x(int screenX, int screenY, int pointer, int button) {
        return dispatch(p -> p.x(screenX, screenY, pointer, button));
    }

    @Override
    public boolean B(int screenX, int screenY, int pointer) {
        return dispatch(p -> p.B(screenX, screenY, pointer));
    }

    @Override
    public boolean l(int screenX, int screenY) {
        return dispatch(p -> p.l(screenX, screenY));
    }

    @Override
    public boolean y(float amountX, float amountY) {
        return dispatch(p -> p.y(amountX, amountY));
    }
}
