/*
 * Lets callers show a Board, rotate, update or highlight its tiles, and read the group, bounds and
 * scale.
 */
package app.tiles.render;

import f1.k_2;

import v1.Board;
import v1.Tile;

import i1.e_2;

public interface BoardView {
    void animate();

    void showTiles(Board board);

    void rotateTile(Tile tile);

    e_2 getGroup();

    float getScale();

    void updateTile(Tile tile, boolean lit);

    k_2 getBounds();

    void highlightGoal(Tile tile);
}
