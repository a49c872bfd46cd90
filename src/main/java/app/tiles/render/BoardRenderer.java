/*
 * Lays out a Board as a tree of per-tile groups and keeps their sprites in step with tile state.
 * showTiles builds one group per cell through buildTileGroup and stores the board group, bounds
 * and scale. findTileGroup later finds each cell by its "row-column" name, so rotateTile,
 * updateTile and highlightGoal depend on showTiles having run first. Sprite layers are named
 * layer-0, layer-1, goal-on and goal-off so the tint and pumpkin methods can reach them by name.
 * Highlight sprites are collected in pulsers while building and handed to pulseSprite by animate,
 * while taps and finished turns go to the TileListener.
 */
package app.tiles.render;

import app.game.ClickActionsKt;
import app.game.GameEngine;

import com.badlogic.gdx.utils.Align;

import f1.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import q0.b_2;

import r0.m_2;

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

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class BoardRenderer implements BoardView {
    private final GameEngine engine;
    private TileListener listener;
    /**
     * When false, every tile is 100 units and gets a click action; when true, tiles share tileSize
     * along the larger board side and get no click action.
     */
    private final boolean flat;
    private final float tileSize;
    private final boolean highlightEnabled;
    private final float darkenDuration;
    private final float fadeDuration;
    private final float turnDuration;
    private k_2 bounds;
    /**
     * Fraction of the tile size left free on each side of the highlight square.
     */
    private final float margin;
    private final b_2 litColor;
    private final b_2 darkColor;
    private final b_2 litShade;
    private final b_2 bridgeColor;
    private final b_2 highlightColor;
    private final b_2 goalColor;
    private boolean pumpkinVisible;
    private i1.e_2 group;
    private float scale;
    /**
     * Filled by buildTileGroup with each highlight sprite it creates; animate runs pulseSprite on
     * every entry.
     */
    private final List<i1.b_2> pulsers;
    /**
     * The layer names must match the "layer-" + index strings built in tintLayers and
     * updateLayers, and the goal names are looked up by the pumpkin methods and highlightGoal.
     */
    private final String layer0Name;
    private final String layer1Name;
    private final String goalOffName;
    private final String goalOnName;

    /**
     * Fixes the durations, colours and sprite names; bounds start as a zero rectangle until
     * showTiles replaces them.
     */
    public BoardRenderer(GameEngine engine, TileListener listener, boolean flat, float tileSize) {
        this.engine = engine;
        this.listener = listener;
        this.flat = flat;
        this.tileSize = tileSize;
        this.highlightEnabled = true;
        this.darkenDuration = 0.3f;
        this.fadeDuration = 0.2f;
        this.turnDuration = 0.6f;
        this.bounds = new k_2(0.0f, 0.0f, 0.0f, 0.0f);
        this.margin = 0.06f;
        this.litColor = b_2.m("#f5f06c");
        this.darkColor = b_2.m("#512d01");
        this.litShade = this.litColor.d();
        this.bridgeColor = b_2.m("#a35316");
        this.highlightColor = b_2.m("#fc7c43");
        this.goalColor = b_2.m("#fa9c3f");
        this.pulsers = new ArrayList();
        this.layer0Name = "layer-0";
        this.layer1Name = "layer-1";
        this.goalOffName = "goal-off";
        this.goalOnName = "goal-on";
    }

    /**
     * Runs from the click action of a non-flat tile and passes the tile to onTileTapped; a null
     * listener is ignored.
     */
    private final void notifyListener(Tile tile) {
        findTileGroup(tile);
        TileListener current = this.listener;
        if (current != null) {
            current.onTileTapped(tile);
        }
    }

    /**
     * A Cross gets two corner sprites, the second turned 180 degrees, named as layers 0 and 1 so
     * each half is tinted on its own; a Goal gets pumpkin sprites only when visible; Bridge and
     * all other types go to their own builders.
     */
    private final void addTileSprites(i1.e_2 group, float size, Tile tile) {
        if (tile instanceof Cross) {
            m_2 region = this.engine.loadRegion("flat_tiles_corner.png");
            i1.b_2 layer0 = new k1.e_2(region);
            layer0.Y(this.layer0Name);
            layer0.f0(size, size);
            layer0.a0(Align.center);
            layer0.W(this.darkColor);
            i1.b_2 layer1 = new k1.e_2(region);
            layer1.Y(this.layer1Name);
            layer1.f0(size, size);
            layer1.a0(Align.center);
            layer1.W(this.darkColor);
            layer1.d0(180.0f);
            group.p0(layer0);
            group.p0(layer1);
            return;
        }
        if (tile instanceof Goal) {
            if (((Goal) tile).isVisible()) {
                addPumpkinSprites(group, size, tile);
            }
        } else if (tile instanceof Bridge) {
            addBridgeSprites(group, size, tile);
        } else {
            addPlainSprite(group, size, tile);
        }
    }

    /**
     * Hands j1.a_2.i a count of 2 and a sequence of the goal colour with 0.2 followed by the
     * highlight colour with 0.3, after calling o() on the sprite.
     */
    private final void pulseSprite(i1.b_2 actor) {
        b_2 highlight = this.highlightColor;
        b_2 goal = this.goalColor;
        actor.o();
        actor.k(j1.a_2.i(2, j1.a_2.m(j1.a_2.d(goal, 0.2f), j1.a_2.d(highlight, 0.3f))));
    }

    /**
     * Sets each layer's colour at once from isPowered(index), lit when powered and dark otherwise;
     * a visible Goal goes to setPumpkinState instead and an invisible Goal is left alone.
     */
    private final void tintLayers(Tile tile, i1.e_2 group) {
        if (tile instanceof Goal) {
            if (((Goal) tile).isVisible()) {
                setPumpkinState(tile, group);
                return;
            }
            return;
        }
        // A layer count of 0 gives the empty range 0..-1 and tints nothing; a count of 2 visits
        // layer-0 and layer-1.
        IntIterator it = new IntRange(0, tile.getLayerCount() - 1).iterator();
        while (it.hasNext()) {
            int l = it.nextInt();
            i1.b_2 layer = group.z0("layer-" + l);
            // Tiles with fewer sprites than layers are skipped, as in updateLayers.
            if (layer != null) {
                layer.W(tile.isPowered(l) ? this.litColor : this.darkColor);
            }
        }
    }

    /**
     * Unlike tintLayers, the colour is handed to j1.a_2.d together with fadeDuration for powered
     * layers and darkenDuration for unpowered ones.
     */
    private final void updateLayers(Tile tile, i1.e_2 group) {
        if (tile instanceof Goal) {
            if (((Goal) tile).isVisible()) {
                updatePumpkinState(tile, group);
                return;
            }
            return;
        }
        IntIterator it = new IntRange(0, tile.getLayerCount() - 1).iterator();
        while (it.hasNext()) {
            int l = it.nextInt();
            i1.b_2 layer = group.z0("layer-" + l);
            if (layer != null) {
                layer.o();
                if (tile.isPowered(l)) {
                    layer.k(j1.a_2.d(this.litColor, this.fadeDuration));
                } else {
                    layer.k(j1.a_2.d(this.darkColor, this.darkenDuration));
                }
            }
        }
    }

    /**
     * Sets field d of each pumpkin sprite's colour from isPowered(0): 1 for the sprite matching
     * the power state and 0 for the other; both sprites must exist, as they do for a visible Goal.
     */
    private final void setPumpkinState(Tile tile, i1.e_2 group) {
        i1.b_2 goalOn = group.z0(this.goalOnName);
        i1.b_2 goalOff = group.z0(this.goalOffName);
        goalOn.w().d = tile.isPowered(0) ? 1.0f : 0.0f;
        goalOff.w().d = tile.isPowered(0) ? 0.0f : 1.0f;
    }

    /**
     * Counterpart of setPumpkinState that works through actions: the sprite matching isPowered(0)
     * gets j1.a_2.g and the other gets j1.a_2.h, both with fadeDuration, after o() on each.
     */
    private final void updatePumpkinState(Tile tile, i1.e_2 group) {
        i1.b_2 goalOn = group.z0(this.goalOnName);
        i1.b_2 goalOff = group.z0(this.goalOffName);
        if (tile.isPowered(0)) {
            i1.b_2 enableA = goalOn;
            enableA.o();
            i1.b_2 disableC = goalOff;
            disableC.o();
            enableA.k(j1.a_2.g(this.fadeDuration));
            disableC.k(j1.a_2.h(this.fadeDuration));
            return;
        }
        i1.b_2 enableC = goalOff;
        enableC.o();
        i1.b_2 disableA = goalOn;
        disableA.o();
        enableC.k(j1.a_2.g(this.fadeDuration));
        disableA.k(j1.a_2.h(this.fadeDuration));
    }

    /**
     * The group is named with the same "row-column" string that findTileGroup looks up, and Z gets
     * half the size on each axis, 50 for the default size of 100.
     */
    private final i1.e_2 buildTileGroup(Tile tile, float size) {
        i1.e_2 group = new i1.e_2();
        group.Y(tile.getRow() + "-" + tile.getColumn());
        float half = 0.5f * size;
        group.Z(half, half);
        if (!this.flat) {
            ClickActionsKt.addClickAction(group, () -> notifyTileTapped(BoardRenderer.this, tile));
        }
        // Because the constructor sets highlightEnabled to true, every highlighted tile gets the
        // square, whether the board is flat or not.
        if (tile.isHighlighted() && (!this.flat || this.highlightEnabled)) {
            m_2 pixel = this.engine.loadRegion("whitepixel.png");
            i1.b_2 highlight = new k1.e_2(pixel);
            // For size 100 and margin 0.06 the square starts at 6, 6 and spans 88, leaving 6 on
            // each side.
            float inset = this.margin * size;
            float span = (1 - 2 * this.margin) * size;
            highlight.c0(inset, inset);
            highlight.f0(span, span);
            highlight.a0(Align.center);
            highlight.W(this.highlightColor);
            this.pulsers.add(highlight);
            group.p0(highlight);
        }
        // Sprites and rotation are skipped only when the board is flat, pumpkinVisible is set and
        // the tile is not visible; tintLayers still runs in that case.
        if (!this.flat || !this.pumpkinVisible || tile.isVisible()) {
            addTileSprites(group, size, tile);
            // Each rotation step is -90 degrees, so rotation 1 gives -90 and rotation 3 gives
            // -270; rotateTile uses the same factor.
            group.d0((-90.0f) * tile.getRotation());
        }
        tintLayers(tile, group);
        return group;
    }

    private static final Unit notifyTileTapped(BoardRenderer renderer, Tile tile) {
        renderer.notifyListener(tile);
        return Unit.INSTANCE;
    }

    /**
     * Builds two straight sprites at right angles as layers 0 and 1, so each path is lit on its
     * own, and adds the bridge sprite last; it throws for any tile that is not a Bridge.
     */
    private final void addBridgeSprites(i1.e_2 group, float size, Tile tile) {
        if (!(tile instanceof Bridge)) {
            throw new IllegalArgumentException("Not a bridge four tile!");
        }
        m_2 straight = this.engine.loadRegion("flat_tiles_straight.png");
        m_2 bridge = this.engine.loadRegion("flat_tiles_bridge.png");
        i1.b_2 bridgeActor = new k1.e_2(bridge);
        bridgeActor.f0(size, size);
        bridgeActor.a0(Align.center);
        bridgeActor.W(this.bridgeColor);
        i1.b_2 layer0 = new k1.e_2(straight);
        layer0.Y(this.layer0Name);
        layer0.f0(size, size);
        layer0.a0(Align.center);
        layer0.W(this.darkColor);
        i1.b_2 layer1 = new k1.e_2(straight);
        layer1.Y(this.layer1Name);
        layer1.f0(size, size);
        layer1.a0(Align.center);
        layer1.d0(90.0f);
        layer1.W(this.darkColor);
        group.p0(layer1);
        group.p0(layer0);
        group.p0(bridgeActor);
    }

    /**
     * Empty tiles get no sprite, so their groups have no layer-0 and tinting skips them; each
     * allowed type gets one sprite named layer-0, and unlisted types throw.
     */
    private final void addPlainSprite(i1.e_2 group, float size, Tile tile) {
        String fileName;
        if (tile instanceof Empty) {
            return;
        }
        if (tile instanceof Four) {
            fileName = "flat_tiles_four.png";
        } else if (tile instanceof Three) {
            fileName = "flat_tiles_three.png";
        } else if (tile instanceof Straight) {
            fileName = "flat_tiles_straight.png";
        } else if (tile instanceof Corner) {
            fileName = "flat_tiles_corner.png";
        } else if (tile instanceof Generator) {
            fileName = "flat_tiles_generator.png";
        } else {
            throw new IllegalArgumentException("Tile type not allowed here");
        }
        i1.b_2 actor = new k1.e_2(this.engine.loadRegion(fileName));
        actor.Y(this.layer0Name);
        actor.f0(size, size);
        actor.a0(Align.center);
        actor.W(this.darkColor);
        group.p0(actor);
    }

    /**
     * Adds the unlit sprite before the lit one and names both for setPumpkinState,
     * updatePumpkinState and highlightGoal; neither gets a colour through W here.
     */
    private final void addPumpkinSprites(i1.e_2 group, float size, Tile tile) {
        m_2 solid = this.engine.loadRegion("flat_pumpkin_solid.png");
        m_2 unlit = this.engine.loadRegion("flat_pumpkin_unlit_solid.png");
        i1.b_2 pumpkin = new k1.e_2(solid);
        pumpkin.Y(this.goalOnName);
        pumpkin.f0(size, size);
        pumpkin.a0(Align.center);
        i1.b_2 unlitActor = new k1.e_2(unlit);
        unlitActor.Y(this.goalOffName);
        unlitActor.f0(size, size);
        unlitActor.a0(Align.center);
        group.p0(unlitActor);
        group.p0(pumpkin);
    }

    /**
     * Runs as the last step of rotateTile's sequence; a null listener is ignored.
     */
    private static final void notifyTurnFinished(BoardRenderer renderer, Tile tile) {
        TileListener current = renderer.listener;
        if (current != null) {
            current.onTurnFinished(tile);
        }
    }

    /**
     * Returns null before showTiles has set the group.
     */
    private final i1.e_2 findTileGroup(Tile tile) {
        i1.e_2 group = getGroup();
        if (group != null) {
            return (i1.e_2) group.z0(tile.getRow() + "-" + tile.getColumn());
        }
        return null;
    }

    @Override
    public void animate() {
        Iterator<i1.b_2> it = this.pulsers.iterator();
        while (it.hasNext()) {
            i1.b_2 sprite = it.next();
            pulseSprite(sprite);
        }
    }

    @Override
    public void showTiles(Board board) {
        board.setDisplayed(true);
        i1.e_2 boardGroup = new i1.e_2();
        // Flat boards fit tileSize to the larger side: tileSize 400 on a board 5 high and 8 wide
        // gives 50 per tile.
        float size = this.flat ? this.tileSize / Math.max(board.getHeight(), board.getWidth()) : 100.0f;
        int lastRow = board.getHeight() - 1;
        // A height of 0 skips both loops, so the group stays empty.
        if (lastRow >= 0) {
            int row = 0;
            while (true) {
                int lastCol = board.getWidth() - 1;
                if (lastCol >= 0) {
                    int col = 0;
                    while (true) {
                        Tile tile = board.getTile(row, col);
                        i1.b_2 actor = buildTileGroup(tile, size);
                        // On a 3-row board at size 100, the tile at row 0, column 2 lands at x
                        // 200, y 200, and row 2 lands at y 0.
                        actor.j0(col * size);
                        // Row 0 is drawn at the top
                        actor.k0((board.getHeight() - 1 - row) * size);
                        boardGroup.p0(actor);
                        if (col == lastCol) {
                            break;
                        }
                        col++;
                    }
                }
                if (row == lastRow) {
                    break;
                }
                row++;
            }
        }
        setGroup(boardGroup);
        setBounds(new k_2(0.0f, 0.0f, board.getWidth() * size, board.getHeight() * size));
        // Scale is one tile less than the board height: 4 rows at size 100 give 300.
        setScale((board.getHeight() - 1) * size);
    }

    /**
     * Turns the group by the change from the previous to the current rotation in -90 degree steps,
     * then calls notifyTurnFinished.
     */
    @Override
    public void rotateTile(Tile tile) {
        i1.e_2 group = findTileGroup(tile);
        float angle = tile.getPreviousRotation() * (-90.0f);
        // From rotation 3 to 0 the target is 0 - (-270) = 270, which the check below turns into
        // -90; from 0 to 1 it is -90 and stays.
        float target = (tile.getRotation() * (-90.0f)) - angle;
        // Always turn clockwise
        if (target > 0.0f) {
            target -= 360.0f;
        }
        // The listener is notified with onTurnFinished only after the turn action finishes.
        group.k(j1.a_2.m(j1.a_2.j(target, this.turnDuration), j1.a_2.l(() -> notifyTurnFinished(BoardRenderer.this, tile))));
    }

    @Override
    public i1.e_2 getGroup() {
        return this.group;
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    @Override
    public void updateTile(Tile tile, boolean lit) {
        i1.e_2 group = findTileGroup(tile);
        if (lit) {
            updateLayers(tile, group);
        } else {
            tintLayers(tile, group);
        }
    }

    @Override
    public k_2 getBounds() {
        return this.bounds;
    }

    @Override
    public void highlightGoal(Tile tile) {
        i1.e_2 group = findTileGroup(tile);
        i1.b_2 goalOn = group.z0(this.goalOnName);
        if (goalOn != null) {
            b_2 color = goalOn.w();
            if (color != null) {
                color.d = 1.0f;
            }
        }
        if (goalOn != null) {
            goalOn.o();
        }
        if (goalOn != null) {
            goalOn.k(j1.a_2.i(-1, j1.a_2.m(j1.a_2.b(0.8f, 0.3f), j1.a_2.b(1.0f, 0.4f))));
        }
        i1.b_2 goalOff = group.z0(this.goalOffName);
        if (goalOff != null) {
            b_2 color = goalOff.w();
            if (color != null) {
                color.d = 1.0f;
            }
        }
        if (goalOff != null) {
            goalOff.o();
        }
    }

    public void setGroup(i1.e_2 group) {
        this.group = group;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setBounds(k_2 rectangle) {
        this.bounds = rectangle;
    }

    // Default-argument constructor: bit 4 defaults flat to false, bit 8 defaults tileSize to 100
    public BoardRenderer(GameEngine engine, TileListener listener, boolean flat, float tileSize, int flags, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Flags 12 give flat false and tileSize 100; flags 0 keep both given values.
        this(engine, listener, (flags & 4) != 0 ? false : flat, (flags & 8) != 0 ? 100.0f : tileSize);
    }
}
