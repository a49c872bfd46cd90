/*
 * Callbacks from Board.update while notifying: reset every time, then solved when it applies.
 */
package v1;

public interface BoardListener {
    void onBoardReset(Board board);

    void onBoardSolved(Board board);
}
