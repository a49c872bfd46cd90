// Stand-in for the game framework: input event passed to click listeners.
package i1;

public class f_2 {
}
