/*
 * Shows the riddles of one catalog group as a four-column grid, each cell a pumpkin sprite with a
 * name button over it, and opens a PuzzleScreen for the riddle that is clicked. The constructor
 * reads the solved names once and builds the scene, scroller and viewport chain. update creates
 * the background, adds the background and viewport to the stage, then calls rebuild, which refills
 * the grid and applies the stage dimensions again; hide also calls rebuild. dispose hands control
 * to a new MainMenuScreen.
 */
package app.halloween;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.catalog.Catalog;
import app.game.ClickActionsKt;
import app.game.GameBarHost;
import app.game.GameBarActionsKt;
import app.game.GameBarItem;
import app.game.GameBarMenu;
import app.game.GameEngine;

import com.badlogic.gdx.utils.Align;

import k1.d_2;

import m1.i0_2;

public final class CategoryScreen implements GameBarMenu {
	private final GameEngine engine;
	private final String category;
	private final String tag;
	private boolean finished;
	/**
	 * Read once in the constructor from the gamestate/solved list, so a grid built later still
	 * reflects that moment.
	 */
	private final List<String> solvedNames;
	private final q0.b_2 bgColor;
	private final q0.b_2 solvedColor;
	private final q0.b_2 borderColor;
	private final q0.b_2 unsolvedColor;
	private i1.e_2 scene;
	private d_2<i1.e_2> scroller;
	private i1.b_2 background;
	private k1.k_2 viewport;
	
	/**
	 * Delegates with a null tag.
	 */
	public CategoryScreen(GameEngine engine, String category) {
		this(engine, category, null);
	}

	public CategoryScreen(GameEngine engine, String category, String tag) {
		super();
		this.engine = engine;
		this.category = category;
		this.tag = tag;
		// The scene goes into the scroller and the scroller into the viewport; only the viewport
		// and background are added to the stage in update, so every riddle cell reaches the stage
		// through this chain.
		this.scene = new i1.e_2();
		this.scroller = new d_2<>(scene);
		this.viewport = new k1.k_2(scroller);
		this.solvedNames = getEngine().listNames("gamestate", "solved");
		this.bgColor = q0.b_2.m("#3a182e");
		this.solvedColor = q0.b_2.m("#4f8f00EE");
		this.borderColor = q0.b_2.m("#FFFFFF00");
		this.unsolvedColor = q0.b_2.m("#424242EE");
	}

	/**
	 * populateRiddles passes the same buttonSize for width and height, so every pumpkin gets
	 * square values.
	 */
	private i1.b_2 createPumpkin(float width, float height) {
		final var texture = getEngine().loadRegion("flat_whole_pumpkin_solid.png");

		final var sprite = new k1.e_2(texture);
		sprite.a0(Align.bottomLeft);
		sprite.t0(i0_2.g);
		sprite.f0(width, height);

		return sprite;
	}

	/**
	 * Puts three children in one group: a full-cell border, a band 35% of the cell high starting
	 * 30% up (so it covers 30% to 65% of the height), and the name label centred at half width and
	 * half height. The band takes solvedColor or unsolvedColor.
	 */
	private i1.b_2 createRiddleButton(String name, boolean solved, float width, float height, r0.b_2 font, int fontSize) {
		final var result = new i1.e_2();
		// Starts disabled; populateRiddles switches each placed button to enabled before attaching
		// its click action.
		result.h0(i1.i_2.disabled);

		final var whiteTexture = getEngine().loadRegion("whitepixel.png");

		final var border = new k1.e_2(whiteTexture);
		border.f0(width ,height);
		border.t0(i0_2.g);
		border.c0(0, 0);
		border.W(borderColor);
		
		final var background = new k1.e_2(whiteTexture);
		background.f0(width, height * 0.35f);
		background.t0(i0_2.g);
		background.c0(0, height * 0.3f);
		background.W(solved ? solvedColor : unsolvedColor);

		result.p0(border);
		result.p0(background);

		final var style = new k1.h_2.a_2();
		style.a = font;

		final var label = new k1.h_2(name, style);
		label.W(q0.b_2.e);
		// With fontSize 100, as populateRiddles passes, this reduces to height / 300, so a
		// 150-unit cell gives 0.5.
		label.t0((100f / fontSize * height) / 300f);

		final var container = new d_2<>(label);
		container.N0();
		container.c0(width * 0.5f, height * 0.5f);
		container.Q0(height);
		container.R0(width, height);

		result.p0(container);
		
		return result;
	}

	/**
	 * Unlike MainMenuScreen.openPuzzle, this always starts with an empty move list and passes true
	 * as the last argument.
	 */
	private void openRiddle(final String name) {
		getEngine().setScreen(new PuzzleScreen(getEngine(), name, List.of(), true));
	}

	/**
	 * Takes the stock riddles of this category in catalog order and places them row by row, four
	 * per row, row 0 at the top.
	 */
	private void populateRiddles() {
		scene.t0();
		
		final var riddles = Catalog.STOCK_RIDDLES;
		final var results = Arrays.stream(riddles).filter(t -> category.equals(t.getGroup())).collect(Collectors.toList());
		final var columns = 4;
		final var size = results.size();
		// Ceiling division: 9 riddles give 2 + 1 = 3 rows, 8 give exactly 2, and an empty category
		// gives 0.
		final var rows = (size / columns) + (size % columns != 0 ? 1 : 0);
		// Cell pitch is a quarter of the stage h0 value, so four cells fill it; 800 gives 200-unit
		// cells.
		final var maxColumns = getEngine().getStage().h0() / columns;
		// 10% margin per side: a 200 cell gets a border of 20 and a button of 160.
		final var border = 0.1f * maxColumns;
		final var buttonSize = maxColumns - border * 2;
		final var buttonFont = getEngine().loadFont("halloween");
		
		// col starts at -1 so the first increment lands on column 0; reaching 4 wraps to column 0
		// of the next row.
		int col = -1;
		int row = 0;

		for (final var riddle : results) {
			col++;
			if (col == columns) {
				row++;
				col = 0;
			}

			final var pumpkin = createPumpkin(buttonSize, buttonSize);
			final var solved = solvedNames.contains(riddle.getName());
			
			// unsolved riddles get a dimmed pumpkin
			if (!solved && pumpkin != null) {
				final var color = pumpkin.w();
				if (color != null)
					color.d = 0.45f;
			}

			final var x = col * maxColumns + border;
			// y counts rows from the bottom, so row 0 gets the largest value: with 3 rows of 200,
			// row 0 sits at 400 + border and row 2 at border.
			final var y = (rows - 1 - row) * maxColumns + border;

			if (pumpkin != null)
				pumpkin.c0(x, y);

			final var button = createRiddleButton(riddle.getName(), solved, buttonSize, buttonSize, buttonFont, 100);
			button.c0(x, y);
			if (pumpkin != null)
				scene.p0(pumpkin);
			scene.p0(button);

			button.h0(i1.i_2.enabled);
			// Each lambda captures its own riddle, so a click opens that cell's riddle; Unit is
			// returned to satisfy the Kotlin function type.
			ClickActionsKt.addClickAction(button, () -> {
				openRiddle(riddle.getName());
				return kotlin.Unit.INSTANCE;
			});
		}

		// Content height is rows * cell plus the top inset and bar height, so 3 rows of 200 give
		// 600 plus those two values.
		scroller.U0(getEngine().getStage().h0(), maxColumns * rows + getEngine().getTopInset() + getEngine().getGameBarHeight());
	}

	/**
	 * background is null until update has run, hence the check.
	 */
	private void rebuild() {
		populateRiddles();
		viewport.f0(getEngine().getStage().h0(), getEngine().getStage().e0());
		if (background != null)
			background.f0(getEngine().getStage().h0(), getEngine().getStage().e0());
	}
	
	/**
	 * background may still be null if update has not run yet.
	 */
	@Override
	public void open() {
		if (background != null)
			background.R();
		viewport.R();
	}

	@Override
	public void close() {
		GameBarActionsKt.onHide(this);
	}

	@Override
	public void refresh() {
		GameBarActionsKt.onShow(this);
	}

	@Override
	public void removeItem(GameBarItem gameBarItem) {
		GameBarActionsKt.onItemAdded(this, gameBarItem);
	}

	@Override
	public void attach(GameBarHost gameBar) {
		// Leaves the game bar with an empty title and no items.
		gameBar.setTitle("");
		gameBar.clearItems();
	}

	@Override
	public void hide() {
		rebuild();
	}

	@Override
	public boolean isOpen() {
		return this.finished;
	}

	public GameEngine getEngine() {
		return this.engine;
	}

	@Override
	public void update() {
		// The background sprite uses the white-pixel texture with bgColor; rebuild then gives it
		// the stage's h0 and e0 values.
		final var sprite = new k1.e_2(getEngine().loadRegion("whitepixel.png"));
		sprite.f0(1, 1);
		sprite.t0(i0_2.g);
		sprite.c0(0, 0);
		sprite.W(bgColor);
		background = sprite;
		
		viewport.f0(getEngine().getStage().h0(), getEngine().getStage().e0());

		getEngine().getStage().Q(background);
		getEngine().getStage().Q(viewport);

		rebuild();
	}

	@Override
	public void dispose() {
		GameBarActionsKt.onCreate(this);
		// The new MainMenuScreen reads the solved list again, so its category ratios include
		// anything solved here.
		getEngine().setScreen(new MainMenuScreen(getEngine()));
	}

}
