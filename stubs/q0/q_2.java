// Stand-in for the game framework: graphics type used only as a field type.
package q0;

public class q_2 {
}
