/*
 * Builds the main menu: a row of category tiles, two pumpkin images, a preview board of the
 * current riddle and a play label, all added to one root on the stage. The constructor computes
 * each catalog group's solved ratio. update creates every actor, restores the saved riddle and
 * moves into the preview, then calls layoutScreen, which hide also calls. Clicking a tile opens
 * CategoryScreen, and clicking the preview or play label opens PuzzleScreen with the current
 * riddle and moves; removeItem handles the game bar items that attach adds.
 */
package app.halloween;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.catalog.Catalog;
import app.catalog.Entry;
import app.game.CenterAndScaleKt;
import app.game.ClickActionsKt;
import app.game.GameBarHost;
import app.game.GameBarActionsKt;
import app.game.GameBarItem;
import app.game.GameBarItemsKt;
import app.game.GameBarMenu;
import app.game.GameEngine;
import app.tiles.render.BoardRenderer;
import app.tiles.render.BoardView;

import v1.Board;

import k1.d_2;

import m1.i0_2;

public final class MainMenuScreen implements GameBarMenu {
	/**
	 * Pairs a group name with the fraction of its riddles solved, from 0 to 1. equals and hashCode
	 * compare the ratio by float bits, so 0.0f and -0.0f differ while NaN equals NaN.
	 */
	public static final class SelectorCategory {
		private final String category;
		private final float solvedRatio;
		
		public SelectorCategory(String category, float solvedRatio) {
			super();
			this.category = category;
			this.solvedRatio = solvedRatio;
		}

		public String getCategory() {
			return category;
		}

		public float getSolvedRatio() {
			return solvedRatio;
		}

		@Override
		public String toString() {
			return "SelectorCategory(category=" + category + ", solvedRatio=" + solvedRatio + ")";
		}

		@Override
		public int hashCode() {
			return category.hashCode() * 31 + Float.floatToIntBits(solvedRatio);
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (!(obj instanceof SelectorCategory))
				return false;
			SelectorCategory other = (SelectorCategory) obj;
			return Objects.equals(category, other.category)
					&& Float.floatToIntBits(solvedRatio) == Float.floatToIntBits(other.solvedRatio);
		}
	}
	
	private final GameEngine engine;
	/**
	 * Constant true, so isOpen always returns true.
	 */
	private final boolean finished = true;
	private final i1.e_2 root = new i1.e_2();
	private i1.b_2 background;
	private i1.b_2 shadow;
	private i1.e_2 selectorRow;
	private i1.b_2 pumpkinLit;
	private i1.b_2 pumpkinOrange;
	private BoardView puzzleBoard;
	private i1.e_2 playButton;
	/**
	 * update passes this and tileHeight to createCategoryRow, and layoutScreen uses tileHeight as
	 * the gap in measureRow.
	 */
	private final float tileWidth = 100f;
	private final float tileHeight = 35f;
	private final List<String> solvedNames;
	private String selectedRiddle = "";
	private final List<SelectorCategory> categories;
	private final m1.m_2 texts;
	private final int frameRate = 60;
	private final long expiryMillis = TimeUnit.DAYS.toMillis(3);
	private final String statsKey = "stats";
	private final String popLastKey = "pop_last_ms";
	private final String popRateKey = "pop_rate_ms";
	private final String popFourKey = "pop_four_ms";
	/**
	 * Default riddle until update reads a saved name; if lookup or replay fails, update switches
	 * to the first stock riddle.
	 */
	private String currentRiddle = "A1";
	/**
	 * Tile ids replayed in order onto the preview board, one rotation each.
	 */
	private List<Integer> currentMoves = List.of();

	public MainMenuScreen(GameEngine engine) {
		super();
		this.engine = engine;
		this.solvedNames = getEngine().listNames("gamestate", "solved");
		this.texts = getEngine().getStrings();
		getEngine().getPreferences().setStatusBarColor(getEngine().getFontInfo().getStatusBarColor());

		List<SelectorCategory> result = List.of();
		// Distinct group names in first-seen catalog order; for each, riddles whose name is in the
		// solved list are counted, so 3 solved out of 12 gives 0.25.
		for (var group: Arrays.stream(Catalog.STOCK_RIDDLES).map(Entry::getGroup).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList())) {
			final var list = Arrays.stream(Catalog.STOCK_RIDDLES).filter(e -> e.getGroup().equals(group)).collect(Collectors.toList());
			final var solvedCount = list.isEmpty() ? 0 : list.stream().filter(s -> solvedNames.contains(s.getName())).count();
			final var ratio = solvedCount / (float) list.size();
			// Kotlin's plus returns a new list each time, so result is reassigned rather than
			// changed in place.
			result = kotlin.collections.CollectionsKt.plus(result, new SelectorCategory(group, ratio));
		}

		this.categories = result;
	}

	private void openCategory(final String category) {
		getEngine().setScreen(new CategoryScreen(getEngine(), category));
	}

	private i1.e_2 createPlayButton(String label, float fontSize) {
		// A rough estimate of fontSize per character, so 8 characters at 100 give 800; it
		// positions and bounds the label container.
		float width = fontSize * label.length();

		q0.b_2 color1 = q0.b_2.m("#f8ea48");
		q0.b_2 color2 = q0.b_2.m("#c95221");

		i1.e_2 result = new i1.e_2();

		final var font = getEngine().loadFont("halloween");
		final var style = new k1.h_2.a_2();
		style.a = font;

		k1.h_2 label2 = new k1.h_2(label, style);

		label2.W(color1);
		label2.k(j1.a_2.i(-1, j1.a_2.m(j1.a_2.d(color2, 1.0f), j1.a_2.d(color1, 0.6f))));
		// Scale is fontSize / 150, so 100 gives about 0.667.
		label2.t0((1.0f * fontSize) / 150f);

		d_2<k1.h_2> container = new d_2<>(label2);
		container.N0();
		container.c0(width * 0.5f, fontSize * 0.5f);
		container.Q0(fontSize);
		container.R0(width, fontSize);
		ClickActionsKt.addClickAction(container, () -> {
			openPuzzle();
			return kotlin.Unit.INSTANCE;
		});
		result.p0(container);

		return result;
	}

	/**
	 * As called from createCategoryRow, tileHeight holds the group's solved ratio and tileWidth is
	 * 100. The square gets (100, 100) and the second shape's second f0 value is ratio × 100, so
	 * 0.25 gives 25. Only the square gets a click action, and only when enabled.
	 */
	private i1.e_2 createCategoryButton(String category, float tileHeight, float tileWidth, boolean enabled) {
		q0.b_2 color1 = q0.b_2.m("#f6ea39");
		q0.b_2 color2 = q0.b_2.m("#bb3d1a");
		q0.b_2 color3 = q0.b_2.m("#1f0818");

		i1.e_2 result = new i1.e_2();
		result.Y("selector." + category);

		k1.e_2 button = new k1.e_2(getEngine().loadRegion("whitepixel.png"));
		button.f0(tileWidth, tileWidth);
		button.t0(i0_2.g);
		button.c0(0, 0);
		button.W(color2.d());
		// Disabled tiles get no click action and are dimmed the same way as unsolved pumpkins in
		// CategoryScreen.
		if (!enabled)
			button.w().d = 0.10f;
		if (enabled) ClickActionsKt.addClickAction(button, () -> {
			openCategory(category);
			return kotlin.Unit.INSTANCE;
		});

		k1.e_2 tile = new k1.e_2(getEngine().loadRegion("whitepixel.png"));
		tile.f0(tileWidth, tileHeight * tileWidth);
		tile.t0(i0_2.g);
		tile.c0(0, 0);
		tile.W(color1.d());
		if (!enabled) tile.w().d = 0.10f;

		tile.h0(i1.i_2.disabled);

		final var font = getEngine().loadFont("halloween");
		final var style = new k1.h_2.a_2();
		style.a = font;

		k1.h_2 label = new k1.h_2(category, style);
		label.W(color3.d());
		if (!enabled) label.w().d = 0.10f;
		label.t0((1.0f * tileWidth) / 150f);
		label.h0(i1.i_2.disabled);

		d_2<k1.h_2> container = new d_2<>(label);
		container.N0();
		container.c0(tileWidth * 0.5f, tileWidth * 0.5f);
		container.Q0(tileWidth);
		container.R0(tileWidth, tileWidth);
		container.h0(i1.i_2.disabled);

		result.p0(button);
		result.p0(tile);
		result.p0(container);

		return result;
	}

	/**
	 * As update calls it, tileWidth here is 35 and tileHeight 100. x advances 35 before each tile
	 * and 100 after it, so tiles start at 35, 170, 305. That matches measureRow(n, 100, 35) = 135n
	 * + 35.
	 */
	private i1.e_2 createCategoryRow(List<SelectorCategory> categories, float tileHeight, float tileWidth, boolean enabled) {
		i1.e_2 result = new i1.e_2();
		float x = 0;

		for (final var category : categories) {
			x += tileWidth;
			final var button = createCategoryButton(category.getCategory(), category.getSolvedRatio(), tileHeight, enabled);
			button.c0(x, 0);
			result.p0(button);
			x += tileHeight;
		}

		return result;
	}

	/**
	 * Shared by the background and shadow rectangles; their f0 values are set later in
	 * layoutScreen.
	 */
	private i1.b_2 createRect(q0.b_2 color) {
		final var whiteTexture = getEngine().loadRegion("whitepixel.png");
		final var result = new k1.e_2(whiteTexture);
		result.t0(i0_2.g);
		result.c0(0, 0);
		result.W(color);
		return result;
	}

	/**
	 * Unlike CategoryScreen.openRiddle, this passes the restored moves and false as the last
	 * argument.
	 */
	private void openPuzzle() {
		getEngine().setScreen(new PuzzleScreen(getEngine(), currentRiddle, currentMoves, false));
	}

	private void layoutScreen() {
		// Example with stage h0 720, e0 1280 and inset plus bar height 80: content 1200, printable
		// min(957.6, 1200) = 957.6, border 121.2, squareSize min(191.52, 224.78) = 191.52, width
		// about 613.5 and height 95.76.
		float contentSize = getEngine().getStage().e0() - (getEngine().getTopInset() + getEngine().getGameBarHeight());
		float printableSize = Math.min(getEngine().getStage().h0() * 1.33F, contentSize);
		float borderSize = (contentSize - printableSize) * 0.5f;
		// Capping squareSize at h0 / 3.203125 keeps width = squareSize × 3.203125 no larger than
		// h0.
		float squareSize = Math.min(0.2f * printableSize, getEngine().getStage().h0() / 3.203125F);
		float width = squareSize * 3.203125F;
		float height = squareSize * 0.5f;

		if (pumpkinLit != null)
			pumpkinLit.f0(width, squareSize);

		if (pumpkinLit != null)
			pumpkinLit.c0((getEngine().getStage().h0() - width) * 0.5f, 0.05f * printableSize + borderSize);
		
		// pumpkinOrange takes the values read back from pumpkinLit, so pumpkinLit must be laid out
		// first and must not be null here.
		if (pumpkinOrange != null)
			pumpkinOrange.f0(pumpkinLit.I(), pumpkinLit.y());

		if (pumpkinOrange != null)
			pumpkinOrange.c0(pumpkinLit.J(), pumpkinLit.K());

		if (background != null)
			background.f0(getEngine().getStage().h0(), getEngine().getStage().e0());
		
		if (shadow != null)
			shadow.f0(getEngine().getStage().h0(), pumpkinLit.K() + height);

		// Each band's second value is the previous band's b + d, so the bands follow one another:
		// selector row at 8% of printable, a 10% gap, play label at 10%, puzzle at 40%.
		final var currentRiddleRect = new f1.k_2(0, pumpkinLit.K() + pumpkinLit.y() + 0.04f * printableSize, getEngine().getStage().h0(), 0.08f * printableSize);
		final var maxTileWidth = tileWidth;

		// The row's own bounds come from measureRow with 100-wide tiles and 35 gaps, 100 high; 4
		// categories give 575 by 100.
		CenterAndScaleKt.centerAndScale$default(getEngine(), selectorRow, new f1.k_2(0, 0, measureRow(categories.size(), tileWidth, tileHeight), maxTileWidth), currentRiddleRect, false, 8, null);

		final var currentMovesRect = new f1.k_2(0, currentRiddleRect.b + currentRiddleRect.d, getEngine().getStage().h0(), 0.1f * printableSize);
		final var buttonsRect = new f1.k_2(0, currentMovesRect.b + currentMovesRect.d, getEngine().getStage().h0(), 0.1f * printableSize);

		// These bounds match createPlayButton's width estimate at fontSize 100.
		CenterAndScaleKt.centerAndScale$default(getEngine(), playButton, new f1.k_2(0, 0, selectedRiddle.length() * 100f, 100f), buttonsRect, false, 8, null);

		final var puzzleRect = new f1.k_2(0, buttonsRect.b + buttonsRect.d, getEngine().getStage().h0(), 0.4f * printableSize);

		CenterAndScaleKt.centerAndScale$default(getEngine(), puzzleBoard.getGroup(), puzzleBoard.getBounds(), puzzleRect, false, 8, null);
	}

	/**
	 * n tiles plus n + 1 gaps, one before each tile and one after the last: 3 tiles of 100 with
	 * gap 35 give 440.
	 */
	private float measureRow(int numTiles, float tileWidth, float gap) {
		return tileWidth * numTiles + gap * (numTiles + 1);
	}

	@Override
	public void open() {
		root.R();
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

		// Dispatches on the tags that attach assigns; unknown tags do nothing.
		switch (gameBarItem.getTag()) {
		case "more":
			getEngine().getPreferences().openUrl("https://play.google.com/store/apps/developer?id=Example+Developer");
			break;

		case "info":
			getEngine().getPreferences().showInfo();
			break;

		case "sound":
			boolean running = getEngine().isSoundOn();
			boolean nextRunning = !running;
			// The icon shows the opposite of the current isSoundOn state, and setSoundOn gets
			// that same new value.
			final var soundFile = nextRunning ? "gamebar_sound_on.png" : "gamebar_sound_off.png";
			final var gameBar = getEngine().getGameBar();
			// A new item with the new icon is created and swapped into the old item's place rather
			// than changing the old item.
			final var sound = gameBar.addItem("sound", soundFile);
			gameBar.swapItems(sound, gameBarItem);
			getEngine().setSoundOn(nextRunning);
			break;

		default:
			break;
		}
	}

	@Override
	public void attach(GameBarHost gameBar) {
		// Adds info, sound and more in that order, with the sound icon matching the current state,
		// then hides the bar with an empty title.
		final var info = gameBar.addItem("info", "info.png");
		GameBarItemsKt.addToBar(gameBar, info);

		final var running = getEngine().isSoundOn();
		final var soundFile = running ? "gamebar_sound_on.png" : "gamebar_sound_off.png";
		final var sound = gameBar.addItem("sound", soundFile);
		GameBarItemsKt.addToBar(gameBar, sound);

		final var more = gameBar.addItem("more", "more.png");
		GameBarItemsKt.addToBar(gameBar, more);

		gameBar.setTitle("");
		gameBar.hide();
	}

	@Override
	public void hide() {
		layoutScreen();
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
		// Category tiles become clickable only after at least one riddle is solved; the same flag
		// picks the mainContinue text over mainPlay.
		final var enabled = solvedNames.size() >= 1;
		selectorRow = createCategoryRow(categories, tileWidth, tileHeight, enabled);
		if (selectorRow != null)
			selectorRow.c0(0, 0);

		background = createRect(q0.b_2.m("#3a182e"));
		shadow = createRect(q0.b_2.m("#000000"));

		final var lit = new k1.e_2(getEngine().loadRegion("halloween_pumpkins_lit.png"));
		lit.t0(i0_2.g);
		lit.c0(0, 0);
		pumpkinLit = lit;

		final var orange = new k1.e_2(getEngine().loadRegion("halloween_pumpkins_orange.png"));
		orange.t0(i0_2.g);
		orange.c0(0, 0);
		orange.k(j1.a_2.i(-1, j1.a_2.m(j1.a_2.h(1.0f), j1.a_2.g(1.0f))));
		pumpkinOrange = orange;

		// A non-empty saved name replaces both riddle and moves, so saved moves are never used
		// without their name.
		final var savedGame = getEngine().getSetting("gamestate", "current_name", "");
		final var savedMoves = getEngine().listIds("gamestate", "current_moves");
		if (savedGame.length() > 0) {
				currentRiddle = savedGame;
				currentMoves = savedMoves;
		}

		Board board;
		// Any exception from the catalog lookup or the replay falls back to the first stock riddle
		// with no moves.
		try {
			board = Catalog.findByName(currentRiddle).createBoard();
			// Notifications are switched off before rotations are replayed.
			board.setNotifying(false);
			for (final var move : currentMoves) {
				final var tile = board.tile(move);
				tile.rotate();
			}
		} catch (Exception e) {
			final var riddle = Catalog.STOCK_RIDDLES[0];
			currentRiddle = riddle.getName();
			currentMoves = List.of();
			board = riddle.createBoard();
			board.setNotifying(false);
		}

		// The update runs after the saved moves have been applied.
		board.update();

		puzzleBoard = new BoardRenderer(getEngine(), null, false, 100f);
		puzzleBoard.showTiles(board);
		
		ClickActionsKt.addClickAction(puzzleBoard.getGroup(), () -> {
			openPuzzle();
			return kotlin.Unit.INSTANCE;
		});

		selectedRiddle = enabled ? texts.e("mainContinue") : texts.e("mainPlay");
		playButton = createPlayButton(selectedRiddle, 100);

		// Children are added to root in this order; root goes onto the stage on every update call,
		// then layoutScreen places everything.
		root.p0(background);
		root.p0(shadow);
		root.p0(pumpkinLit);
		root.p0(pumpkinOrange);
		root.p0(selectorRow);
		root.p0(puzzleBoard.getGroup());
		root.p0(playButton);
		getEngine().getStage().Q(root);
		
		layoutScreen();
	}

	@Override
	public void dispose() {
		GameBarActionsKt.onCreate(this);
	}
}
