// Stand-in for the game framework: runtime exception.
package m1;

public class l_2 extends RuntimeException {
    public l_2(String message) {
        super(message);
    }

    public l_2(String message, Throwable cause) {
        super(message, cause);
    }
}
