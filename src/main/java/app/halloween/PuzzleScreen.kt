package app.halloween

import app.catalog.Catalog
import app.catalog.Entry
import app.game.GameBarHost
import app.game.GameBarItem
import app.game.GameBarMenu
import app.game.GameEngine
import app.game.Navigator
import app.game.Theme as PopupTheme
import app.game.Screen
import app.game.TitleBanner
import app.game.GameBarActionsKt.onCreate
import app.game.GameBarActionsKt.onHide
import app.game.GameBarActionsKt.onItemAdded
import app.game.GameBarActionsKt.onShow
import q0.b_2 as Color
import f1.k_2 as Rectangle
import app.tiles.render.BoardRenderer
import app.tiles.render.BoardView
import app.tiles.render.TileListener
import i1.b_2 as Actor
import i1.e_2 as Group
import v1.Board
import v1.BoardListener
import v1.Tile
import k1.e_2 as Sprite
import m1.i0_2 as Scaling
import java.util.Random
import java.util.concurrent.TimeUnit

class PuzzleScreen(
    private val engine: GameEngine,
    private val puzzleName: String,
    puzzleInitialMoveHistory: List<Int>,
    private val isTutorial: Boolean = false
) : GameBarMenu, TileListener, BoardListener, Navigator
{
    // - MENU FIELDS -
    private var finished = false
    private var boardView: Group? = null
    private var popup: Screen? = null
    private var topShade: Actor? = null
    private var bottomShade: Actor? = null

    // - GAME FIELDS -
    private var solvedRecorded = false
    private var endGameShown = false
    // Holds tile indices, one per applied rotation in order. refresh persists it and update
    // replays it.
    private var moveHistory = puzzleInitialMoveHistory
    private var boardBounds = Rectangle(0f, 0f, 100f, 100f)
    private val boardController: BoardView = BoardRenderer(engine, this, false, 100f)

    // - THEME resources -
    private val accentColor = Color.m("#ce5f2b")
    private val shadowColor = Color.m("#3a182e")

    // - RESOURCES -
    private val messages = engine.strings

    // - CONSTANTS -
    // Messages shown for common puzzle solutions.
    private val tutorialKey = "endGameTutorial"
    private val endGameMessages = listOf("endGame1", "endGame2", "endGame3", "endGame4", "endGame5", "endGame6")
    // Messages shown when a player fulfills the 'perfect' condition.
    private val perfectEndGameMessages = listOf("endGamePerfect1", "endGamePerfect2", "endGamePerfect3", "endGamePerfect4", "endGamePerfect5",)
    private val random = Random()

    // - DATA FETCHERS -
    private val puzzle: Entry = Catalog.findByName(puzzleName)

    // - SOUNDS -
    private var startNanos = java.lang.System.nanoTime()
    private val windSound = "user_a_wind_short.ogg"
    private val childLaughSound = "user_b_laugh.ogg"
    private val defaultLaughSound = "user_c_laugh.ogg"
    // Solving within 20 seconds of this screen being constructed counts as fast for
    // playEndGameSound.
    private val timeLimitNanos = TimeUnit.SECONDS.toNanos(20)

    init {
        // Preload the sounds played by this screen.
        engine.loadSound(defaultLaughSound)
        engine.loadSound(childLaughSound)
        engine.loadSound(windSound)
    }
    
    // Each R removes its actor from the stage: the shades, the board and the popup leave with the
    // screen.
    override fun open() {
        // - MENU VISIBILITY -
        topShade?.R()
        bottomShade?.R()
        boardView?.R()
        popup?.scene?.R()
    }

    override fun close() {
        // - MENU VISIBILITY -
        onHide(this)
    }
    
    override fun refresh() {
        onShow(this)

        // - PERSISTENT DATA -
        engine.saveSetting("gamestate", "current_name", puzzleName)
        engine.saveArray("gamestate", "current_moves", moveHistory.toTypedArray())
    }

    // - MENU VISIBILITY -
    override fun removeItem(item: GameBarItem) { onItemAdded(this, item) }

    override fun onBoardReset(source: Board) {
        for (tileIndex in 0 until source.tileCount()) {
            val tile = source.tile(tileIndex)
            boardController.updateTile(tile, true)
        }
    }

    override fun attach(gameBar: GameBarHost) {
        gameBar.setTitle(puzzleName)
        gameBar.clearItems()
    }

    override fun onTurnFinished(tile: Tile) {
        tile.setState(Tile.State.STABLE)
        tile.refresh()
    }
    
    override fun hide() {
        // - MENU COMPONENTS -
        // Re-apply the layout and rebuild the popup.
        updateLayout()
        popup?.scene?.o0()
        val fontInfo = engine.fontInfo as PopupTheme
        val texture = engine.loadFont("halloween")
        // The previous popup reference is replaced here. showEndGameMessage then retitles the new
        // one.
        popup = TitleBanner(engine, this, fontInfo, texture, 100)

        // - GAME STATE RESYNC -
        // Show the end-game message again on the new popup if the puzzle is solved.
        showEndGameMessage()
    }

    override fun isOpen(): Boolean { return finished }
    override fun getEngine(): GameEngine { return engine }
    override fun back() {
        // The next puzzle starts with no move history.
        engine.setScreen(PuzzleScreen(engine, Catalog.nextAfter(puzzleName).name, emptyList()))
    }
    override fun onTileTapped(tile: Tile) {
        // Once the solve is recorded, further taps are ignored.
        if (solvedRecorded) return

        val isRotating = tile.state() == Tile.State.ROTATING
        if (isRotating) return
        
        val isTapValid = tile.canRotate()
        if (!isTapValid) {
            boardController.animate()
            return
        }
        
        // Check the returned boolean to decide if we should proceed with side effects.
        val isMoveApplied = tile.rotate()
        
        if (isMoveApplied) {
            moveHistory = moveHistory + tile.index()
            engine.playSound(windSound)
            boardController.rotateTile(tile)
        }
    }

    override fun update() {
        // - MENU COMPONENTS -
        // Build the two colored background shades.
        val topFill = Sprite(engine.loadRegion("whitepixel.png"))
        topFill.f0(1f, 1f)
        topFill.t0(Scaling.g)
        topFill.c0(0f, 0f)
        topFill.W(accentColor)
        topShade = topFill

        val bottomFill = Sprite(engine.loadRegion("whitepixel.png"))
        bottomFill.f0(1f, 1f)
        bottomFill.t0(Scaling.g)
        bottomFill.c0(0f, 0f)
        bottomFill.W(shadowColor)
        bottomShade = bottomFill

        // The top shade is added first, so the bottom shade draws over it.
        engine.stage.Q(topFill)
        engine.stage.Q(bottomFill)

        // - GAME COMPONENTS -
        // Build the board, replay the saved moves and initialize the view
        val board = puzzle.createBoard()
        // Notifications are off while saved moves are replayed. The listener is only attached
        // afterwards, so a board solved by the replay is caught by recordSolved below.
        board.setNotifying(false)
        for (moveIndex in moveHistory) {
            board.tile(moveIndex).rotate()
        }
        board.setNotifying(true)
        board.update()
        board.setListener(this)
        boardController.showTiles(board)

        val view = boardController.group
        boardView = view
        boardBounds = boardController.bounds
        view?.let { engine.stage.Q(it) }

        val fontInfo = engine.fontInfo as PopupTheme
        val texture = engine.loadFont("halloween")
        popup = TitleBanner(engine, this, fontInfo, texture, 100)
        updateLayout()
        recordSolved(board)
    }

    private fun updateLayout() {
        val view = boardView ?: return
        // Fitting comes first, so the scale and Y read below are the fitted values.
        engine.fitToViewport(view, boardBounds)

        // Top edge of the board on the stage, after scaling.
        val boardScale = boardController.scale
        val boardHeight = view.y()
        val scaledBoardHeight = boardHeight * boardScale
        val boardY = view.K()
        // For example, with Y 200, height 400 and scale 1.5, boardTop is 800. On a 1000-tall stage
        // the second shade is then 200 tall at Y 800.
        val boardTop = boardY + scaledBoardHeight

        // Stretch the first shade over the whole stage.
        val topShade = topShade
        if (topShade != null) {
            val topShadeWidth = engine.stage.h0()
            val topShadeHeight = engine.stage.e0()
            topShade.f0(topShadeWidth, topShadeHeight)
        }
        
        // Size the second shade to cover the stage above the board.
        val bottomShade = bottomShade
        if (bottomShade != null) {
            val bottomShadeWidth = engine.stage.h0()
            val bottomShadeHeight = engine.stage.e0() - boardTop
            bottomShade.f0(bottomShadeWidth, bottomShadeHeight)
        }
        
        // Place the second shade at the top edge of the board.
        bottomShade?.c0(0f, boardTop)
    }
    
    override fun onBoardSolved(source: Board) { recordSolved(source) }
    private fun recordSolved(board: Board) {
        // solvedRecorded ensures the save and the highlighting happen only once per screen.
        if (!solvedRecorded && board.isSolved()) {
            solvedRecorded = true

            val solvedKey = "solved"
            val solved = engine.listNames("gamestate", solvedKey).toMutableList()

            // Names are stored only once, even across repeated solves.
            if (!solved.contains(puzzleName)) {
                solved.add(puzzleName)
                engine.saveArray("gamestate", solvedKey, solved.toTypedArray())
            }

            for (i in 0 until board.tileCount()) {
                val tile = board.tile(i)
                if (tile.isLit()) boardController.highlightGoal(tile)
            }
        }

        // This is reached on every call; showEndGameMessage returns early until the puzzle is
        // solved.
        showEndGameMessage()
    }

    // This is where the player is rewarded with positive affirmations and a laugh.
    private fun showEndGameMessage() {
        if (!solvedRecorded) return

        // The tutorial puzzles always show the same message.
        val isTutorial = puzzleName == "A1" || puzzleName == "A2" || puzzleName == "A3"
        if (isTutorial) {
            val key = tutorialKey
            
            popup?.setTitle(messages.e(key))
            playEndGameSound()
            popup?.animate(0.6f)
        } else {
            // Standard gratification messages for regular puzzles.
            // Note: If the user finished with optimal move count, assign a reward message.
            val key = if (moveHistory.size == puzzle.minMoves()) {
                perfectEndGameMessages[random.nextInt(perfectEndGameMessages.size)]
            } else {
                endGameMessages[random.nextInt(endGameMessages.size)]
            }
            
            popup?.setTitle(messages.e(key))
            playEndGameSound()
            popup?.animate(0.6f)
        }
    }

    private fun playEndGameSound() {
        // The sound plays once per screen, even though hide() repeats the message.
        if (endGameShown) return
        endGameShown = true

        val withinTimeLimit =
            java.lang.System.nanoTime() - startNanos < timeLimitNanos

        // Both conditions must hold. With minMoves 5, 13 moves taken after 25 seconds plays the
        // child laugh, but 13 moves within 10 seconds plays the default.
        if (moveHistory.size > puzzle.minMoves() + 7 && !withinTimeLimit) {
            engine.playSound(childLaughSound)
        } else {
            engine.playSound(defaultLaughSound)
        }
    }
    
    override fun dispose() {
        // - MENU VISIBILITY -
        onCreate(this)

        // - MENU NAVIGATION -
        val category = Catalog.findByName(puzzleName).group

        if (isTutorial) {
            // The !! throws when the catalog entry has no category.
            engine.setScreen(CategoryScreen(engine, category!!, puzzleName))
        } else {
            engine.setScreen(MainMenuScreen(engine))
        }
    }
}
