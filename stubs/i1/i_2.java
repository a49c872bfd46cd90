// Stand-in for the game framework: whether an actor can be hit by touches.
package i1;

public enum i_2 {
    enabled,
    disabled
}
