package app.tiles.render;

import v1.Tile;

/**
 * BoardRenderer calls onTileRemoved on a tile click and onTileAdded once a rotation's actions
 * finish.
 */
public interface TileListener {
    void onTileAdded(Tile tile);

    void onTileRemoved(Tile tile);
}
