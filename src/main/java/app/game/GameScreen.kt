/*
 * GameScreen is the central engine: it owns the stage, the asset loader, the top GameBar and the
 * current GameBarMenu, and it implements the GameEngine and GameBarListener interfaces on their
 * behalf. At startup s() reads the sound flag, stores a callback object in a, registers input and
 * then hands itself to listener.create. Each call to that object's width/height method recomputes
 * insets, rebuilds the bar and then derives the viewport from the bar's height. Settings are kept
 * as strings or booleans per named collection, and lists are stored as JSON text through saveArray
 * and read back by listNames and listIds.
 */
package app.game

import com.badlogic.gdx.Input
import com.badlogic.gdx.graphics.GL20
import kotlin.math.min

class GameScreen(
    private val platform: Preferences,
    private var theme: FontInfo,
    private val listener: Listener
) : h0.h_2(), GameEngine, GameBarListener, h0.n_2 {

    /**
     * The sound flag lives under this collection and key; s() reads it with a default of true and
     * setSoundOn writes it.
     */
    private val collectionName = "gamestate"
    private val soundKey = "sound"

    /**
     * The stage is created on first access; every use of stage in this class goes through getStage
     * and this lazy value.
     */
    private val stageLazy = lazy { i1.h_2(p1.b_2()) }

    override fun getStage(): i1.h_2
        = stageLazy.value

    /**
     * A single loader is shared by sounds, fonts, atlas regions and strings, and a() passes it to
     * assetLoader.a() at shutdown.
     */
    private val assetLoaderLazy = lazy { i0.d_2() }

    val assetLoader: i0.d_2
        get() = assetLoaderLazy.value

    override fun getFontInfo(): FontInfo
        = theme

    // ======================================================
    // FLAGS / STATE
    // ======================================================

    private var soundEnabled = true
    /**
     * This stays null until setScreen runs, so every callback reaches it through a safe call and
     * does nothing before then.
     */
    private var screen: GameBarMenu? = null
    var hud: GameBarHost? = null

    /**
     * Holds the area below the bar and above bottomInset, which fitToViewport scales actors into.
     */
    var viewport: f1.k_2
    private var topInset = 0f
    var bottomInset = 0f

    private val json = m1.q_2()
    private val stringsPath = "strings"

    private val atlasPath = "assets.atlas"
    /**
     * The pixel is built on first use from the atlas region "whitepixel" and the theme's
     * backgroundColor; the width/height callback later resets its f0 size to the window size.
     */
    private val whitePixelLazy = lazy {
        k1.e_2(loadRegion("whitepixel")).apply {
            f0(1f, 1f)
            t0(m1.i0_2.g)
            c0(0f, 0f)
            W(fontInfo.backgroundColor)
        }
    }


    // ======================================================
    // INIT
    // ======================================================

    init {
        // The viewport is zero-sized until the first resize, so centerAndScale calls made before
        // then compute a scale of 0.
        viewport = f1.k_2(0f, 0f, 0f, 0f)
    }

    // ======================================================
    // LIFECYCLE
    // ======================================================
    private fun refreshSafeArea() {
        // The top inset comes from the platform's status bar height, while the bottom inset is
        // always 0 here.
        topInset =
            getPreferences().statusBarHeight.toFloat()

        bottomInset = 0f
    }
    private fun refreshViewport() {
        // For example, if stage.e0() is 1920, topInset is 60 and the bar height is 200, the height
        // is 1920 - 0 - 60 - 200 = 1660, starting at y 0.
        viewport =
            f1.k_2(

                0f,
                bottomInset,
                stage.h0(),
                stage.e0() - bottomInset
                        - getTopInset()
                        - getGameBarHeight()
            )
    }
    private fun rebuildHud() {

        // Any previous bar is removed first; on the first call hud is null and nothing happens.
        hud?.remove()

        val font = loadFont("halloween")
        // The cast throws ClassCastException if the theme is not an ItemSkin.
        val skin = fontInfo as ItemSkin

        // The bar's y below is stage.e0() - topInset - bounds.d, which is 1920 - 60 - 200 = 1660
        // in the viewport example, so the bar sits just above the viewport's top edge.
        val newHud =
            GameBar(
                engine = this,
                listener = this,
                stage = stage,
                font = font,
                titleSize = 100,
                itemSkin = skin
            )

        // Bar anchored below the top inset
        newHud.scene.c0(
            0f,
            stage.e0() - topInset - newHud.bounds.d
        )

        // With no screen yet, the new bar stays unattached until setScreen attaches it.
        screen?.apply {

            attach(newHud)

            // When the current menu reports that it is not open, the fresh bar starts with no
            // items.
            if (!isOpen)
                newHud.clearItems()
        }

        hud = newHud
    }

    // Startup: preferences, keys, background, screen callbacks and input
    override fun s() {
        // The default is true when the flag has never been saved.
        soundEnabled = getBoolean(collectionName, soundKey, true)

        // BACK and MENU keys
        h0.i_2.d.a(Input.Keys.BACK, true)
        h0.i_2.d.a(Input.Keys.MENU, true)

        stage.Q(whitePixel)
        // Every callback below reaches the menu through a safe call, so it does nothing while no
        // screen is set.
        a = object : h0.r_2 {
            override fun a() {
            }

            override fun b() {
                screen?.close()
            }

            override fun c() {
                screen?.refresh()
            }

            // resize
            override fun e(
                width: Int,
                height: Int
            ) {
                // Order matters: refreshViewport reads topInset through getTopInset and the bar
                // height through getGameBarHeight, so refreshSafeArea and rebuildHud must run first.
                stage.g0().n(width, height, true)
                whitePixel.f0(
                    width.toFloat(),
                    height.toFloat()
                )
                refreshSafeArea()

                rebuildHud()

                refreshViewport()

                screen?.hide()
                h0.i_2.b.g()
            }

            // render
            override fun k(delta: Float) {
                // A dark blue clear is issued each frame before the stage receives delta.
                h0.i_2.g.glClearColor(0f, 0f, 0.2f, 1f)
                h0.i_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT)

                stage.O(delta)
                stage.Y()
            }
        }

        val multiplexer = h0.m_2()
        multiplexer.a(stage)
        multiplexer.a(this)

        h0.i_2.d.e(multiplexer)


        // This call comes last, so the stage, sound flag, callbacks and input are all in place
        // when the listener receives the engine.
        listener.create(this)
    }

    override fun G() {
        super.G()
    }

    // ======================================================
    // SOUND
    // ======================================================

    override fun loadSound(name: String) {
        assetLoader.X(name, l0.b_2::class.java)
    }

    override fun playSound(name: String) {
        // When sound is muted, the method returns before any asset lookup.
        if (!soundEnabled) return

        // When W(name) is false the call does nothing, so a name never queued through loadSound is
        // silently skipped.
        if (assetLoader.W(name)) {
            assetLoader.y(
                name,
                l0.b_2::class.java
            ).A()
        }
    }

    //-----------------------------------------------------
    override fun onItemSelected(
        item: GameBarItem
    ) {
        screen?.removeItem(item)
    }
//-----------------------------------------
    /** Busca a região no atlas, ignorando a extensão .png ou .jpg */
    private fun loadTextureRegion(
        path: String
    ):  r0.m_2 {
        // Only the last four characters are stripped: "hero.png" becomes "hero", while "hero.jpeg"
        // is looked up unchanged.
        val texturePath = if (path.endsWith(".png") || path.endsWith(".jpg"))
            path.substring(0, path.length - 4)
        else
            path

        // The atlas is queued and t() is called on every lookup, before the region is fetched by
        // its trimmed name.
        assetLoader.X(atlasPath, r0.l_2::class.java)
        assetLoader.t()
        val textureRegion = assetLoader.y(atlasPath, r0.l_2::class.java).l(texturePath)
        textureRegion.f()
            .I(q0.m_2.b_2.Linear, q0.m_2.b_2.Linear)

        return textureRegion

    }


    private val whitePixel: k1.e_2
        get() = whitePixelLazy.value

    // ======================================================
    // GameBarListener
    // ======================================================

    override fun getGameBar(): GameBarHost? {
        return hud
    }

    /**
     * The outgoing menu gets refresh and open, and the bar gets show, before the field is
     * replaced; on the first call this.screen is null and these steps are skipped.
     */
    override fun setScreen(screen: GameBarMenu) {
        this.screen?.refresh()
        this.screen?.open()
        this.hud?.show()
        this.screen = screen
        screen.apply {
            update()
            close()
        }
        hud?.scene?.o0()
        // Before the first width/height callback there is no bar, so attaching is left to
        // rebuildHud.
        hud?.let { screen.attach(it) }
    }

    // ======================================================
    // GameEngine
    // ======================================================

    override fun fitToViewport(
        actor: i1.b_2,
        dimension: f1.k_2
    ) {
        // Passing false keeps the actor vertically centred within the viewport.
        centerAndScale(
            actor,
            dimension,
            viewport,
            false
        )
    }

    override fun isSoundOn(): Boolean {
        return soundEnabled
    }

    override fun setSoundOn(value: Boolean) {
        soundEnabled = value
        putBoolean(
            collectionName,
            soundKey,
            value
        )
    }

    override fun getTopInset(): Float = topInset

    /**
     * This returns 0 while no bar exists; the callback calls rebuildHud before refreshViewport, so
     * the viewport normally sees the real height.
     */
    override fun getGameBarHeight(): Float = getGameBar()?.bounds?.d ?: 0f

    override fun getStrings(): m1.m_2 {
        assetLoader.X(
            stringsPath,
            m1.m_2::class.java
        )

        assetLoader.t()

        val bundle =
            assetLoader.x(stringsPath) as m1.m_2
        return bundle
    }

    override fun listNames(
        collection: String,
        id: String
    ): List<String> {
        // An unset key and a stored empty string both give an empty list.
        val source =
            getSetting(collection, id, "")
        if (source.isEmpty()) return emptyList()

        // Malformed JSON is printed and also yields an empty list, so callers cannot tell corrupt
        // data from missing data.
        return try {
            json.e(
                Array<String>::class.java,
                source
            ).asList()
        } catch (
            e: Exception
        ) {
            e.printStackTrace()
            emptyList()
        }

    }

    override fun listIds(
        collection: String,
        id: String
    ): List<Int> {
        val source =
            getSetting(collection, id, "")
        if (source.isEmpty()) return emptyList()

        return try {
            json.e(
                Array<Int>::class.java,
                source
            ).asList()
        } catch (
            e: Exception
        ) {
            e.printStackTrace()
            emptyList()
        }
    }


    override fun <T> saveArray(
        collection: String,
        id: String,
        value: Array<T>
    ) {
        // The array is stored as JSON text under the key, which is the form listNames and listIds
        // parse back.
        saveSetting(collection, id, json.x(value))

    }

    override fun loadFont(name: String): r0.b_2 {
        val fileName = "$name.fnt"

        // The font is loaded only when W reports the file absent, with atlasPath and
        // MipMapLinearNearest parameters; t() runs before y fetches it, and later calls reuse the
        // same entry.
        if (!assetLoader.W(fileName)) {

            val parameters =
                j0.c_2.a_2().apply {
                    g = atlasPath
                    c = true
                    d =
                        q0.m_2.b_2.MipMapLinearNearest
                }

            assetLoader.Y(
                fileName,
                r0.b_2::class.java,
                parameters
            )

            assetLoader.t()
        }

        return assetLoader.y(
            fileName,
            r0.b_2::class.java
        )
    }


    override fun loadRegion(
        name: String
    ): r0.m_2 {
        return loadTextureRegion(name)
    }


    override fun getPreferences(): Preferences {
        return platform
    }


    override fun getSetting(
        collection: String,
        id: String,
        defValue: String
    ): String {
        // Each call fetches the collection again by name instead of caching it.
        return h0.i_2.a.m(
            collection
        ).getString(
            id,
            defValue
        )
    }

    override fun saveSetting(
        collection: String,
        id: String,
        value: String
    ) {
        val preferences = h0.i_2.a.m(
            collection
        )
        preferences.putString(id, value)
        // flush follows every single put, so each setting is written out on its own.
        preferences.flush()
    }


    fun getBoolean(
        collection: String,
        id: String,
        defValue: Boolean
    ): Boolean {
        return h0.i_2.a
            .m(
                collection
            ).getBoolean(
                id,
                defValue
            )
    }


    fun putBoolean(
        collection: String,
        id: String,
        value: Boolean
    ) {
        val preferences = h0.i_2.a.m(
            collection
        )
        preferences.putBoolean(id, value)
        preferences.flush()

    }

    // ======================================================
    // Input (only the back key is handled)
    // ======================================================

    override fun l(
        x: Int,
        y: Int
    ): Boolean {
        return false
    }

    override fun I(
        keycode: Int
    ): Boolean {
        return false
    }

    override fun L(
        keycode: Int
    ): Boolean {
        if (keycode ==
            Input.Keys.BACK
        ) {
            // BACK disposes a menu that is not open; with no menu, or an open one, it calls
            // h0.i_2.a.l() instead. BACK is reported as handled either way, and all other keys
            // return false.
            if (screen != null && !screen!!.isOpen)
            // back -> dismiss screen
                screen?.dispose()
            else
            // back -> quit app
                h0.i_2.a.l()

            return true

        }
        return false

    }

    override fun t(
        character: Char
    ): Boolean {
        return false
    }

    override fun j(
        screenX: Int,
        screenY: Int,
        pointer: Int,
        button: Int
    ): Boolean {
        return false
    }

    override fun B(
        screenX: Int,
        screenY: Int,
        pointer: Int
    ): Boolean {
        return false
    }


    override fun m(
        screenX: Int,
        screenY: Int,
        pointer: Int,
        button: Int
    ): Boolean {
        return false
    }

    override fun x(
        screenX: Int,
        screenY: Int,
        pointer: Int,
        button: Int
    ): Boolean {
        return false
    }

    override fun y(
        deltaX: Float,
        deltaY: Float
    ): Boolean {
        return false

    }

    // ======================================================
    // DISPOSE
    // ======================================================

    override fun onDismiss() {
        screen?.dispose()
    }

    /**
     * The stage is released first, then the callback object, then all loaded assets.
     */
    override fun a() {
        stage.a()
        a?.a()
        assetLoader.a()

    }

    //----------------------------------------------------------
    // Scales the actor to fit the space; centered horizontally,
    // vertically centered or aligned to the top
    override fun centerAndScale(
        actor: i1.b_2,
        dimension: f1.k_2,
        space: f1.k_2,
        alignTop: Boolean
    ) {
        // The scale is the smaller of the two ratios, so the actor keeps its proportions and fits
        // the space. For example, with space c=1080, d=1660 at (0,0) and dimension 1000x1000, the
        // scale is min(1.08, 1.66) = 1.08. That leaves a spare height of 1660 - 1080 = 580, so
        // adjustY is 290 when centred or 580 when aligned to the top, and the x offset is 0. A
        // zero-sized space gives a scale of 0.
        val scale =
            min(
                space.c /
                        dimension.c,
                space.d /
                        dimension.d
            )
        actor.e0(scale)
        val height =
            space.d -
                    dimension.d * scale
        val adjustY =
            if (alignTop) height else
                height * 0.5f
        val adjustedWidth =
            (space.c -
                    scale * dimension.c) * 0.5f
        actor.c0(
            space.a + adjustedWidth,
            space.b + adjustY
        )

    }

}
