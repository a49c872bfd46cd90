package app.tiles.render;

import v1.Tile;

/**
 * BoardRenderer calls onTileTapped on a tile click and onTurnFinished once a rotation's actions
 * finish.
 */
public interface TileListener {
    void onTurnFinished(Tile tile);

    void onTileTapped(Tile tile);
}
