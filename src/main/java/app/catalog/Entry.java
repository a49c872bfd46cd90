/*
 * Keeps one riddle's name, group, least turn count and text rows, and turns the rows into a Board
 * of v1 tiles on request. createBoard splits each row into tokens. parse maps a token's letter to
 * a tile class, its second character to a rotation, and a trailing star to fixed. The Board
 * constructor then places the tiles and floods power once.
 */
package app.catalog;

import v1.Board;
import v1.Bridge;
import v1.Corner;
import v1.Cross;
import v1.Empty;
import v1.Four;
import v1.Generator;
import v1.Goal;
import v1.Straight;
import v1.Three;
import v1.Tile;

/** A riddle of the catalogue: its name, group, least number of turns and level rows. */
public final class Entry {
    private final String name;
    private final String group;
    private final int minMoves;
    private final String[] rows;

    Entry(String name, String group, int minMoves, String... rows) {
        this.name = name;
        this.group = group;
        this.minMoves = minMoves;
        this.rows = rows;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    public int minMoves() {
        return minMoves;
    }

    /** A new board, parsed from the level rows (notation in Catalog). */
    public Board createBoard() {
        Tile[][] tiles = new Tile[rows.length][];
        for (int r = 0; r < rows.length; r++) {
            // Trimming first stops a leading space from making an empty first token, and " +" lets
            // several spaces separate two tiles.
            String[] tokens = rows[r].trim().split(" +");
            tiles[r] = new Tile[tokens.length];
            for (int c = 0; c < tokens.length; c++) {
                tiles[r][c] = parse(tokens[c]);
            }
        }
        return new Board(tiles);
    }

    private static Tile parse(String token) {
        // Only one digit is read, so "L12" gives rotation 1 and is not fixed. Tile keeps the
        // rotation within 0-3 with & 3. A token shorter than two characters throws
        // StringIndexOutOfBoundsException.
        int rotation = token.charAt(1) - '0';
        boolean fixed = token.endsWith("*");
        switch (token.charAt(0)) {
            case 'E': return new Empty(rotation, fixed);
            case 'I': return new Straight(rotation, fixed);
            case 'L': return new Corner(rotation, fixed);
            case 'T': return new Three(rotation, fixed);
            case 'X': return new Four(rotation, fixed);
            case 'C': return new Cross(rotation, fixed);
            case 'B': return new Bridge(rotation, fixed);
            case 'G': return new Generator(rotation, fixed);
            case 'P': return new Goal(rotation, fixed);
            default: throw new IllegalArgumentException("Unknown tile " + token);
        }
    }
}
