// Stand-in for the game framework: input processor.
package h0;

public interface n_2 {
    boolean I(int keycode);

    boolean L(int keycode);

    boolean t(char character);

    boolean j(int screenX, int screenY, int pointer, int button);

    boolean m(int screenX, int screenY, int pointer, int button);

    boolean x(int screenX, int screenY, int pointer, int button);

    boolean B(int screenX, int screenY, int pointer);

    boolean l(int screenX, int screenY);

    boolean y(float amountX, float amountY);
}
