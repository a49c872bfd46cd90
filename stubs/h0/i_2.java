// Stand-in for the game framework's global access point: the backend sets these fields.
package h0;

public final class i_2 {
    /** The application: preferences and exit. */
    public static Application a;
    /** The screen: size, frame time and frame requests. */
    public static Graphics b;
    /** Caught keys and the input processor. */
    public static Input d;
    /** The GL calls the game makes; nothing to clear here. */
    public static GL g;

    private i_2() {
    }
}
