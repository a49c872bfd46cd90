/*
 * Builds one scene for the top strip and adds it to the stage once, at construction. The scene
 * holds a background, a centred title, a left button, and a row of item images. The shown flag
 * picks the button's image and gates its click, so only a shown bar reports onDismiss. addItem
 * only makes an item's image and its click to onItemSelected. setItemEnabled is what puts an item
 * into, or takes it out of, the ordered list that layoutItems places.
 */
package app.game

/**
 * The strip at the top of the stage: a button at the left (back while shown, the logo while
 * hidden), a title, and a row of items from the right edge leftward.
 */
class GameBar(
    private val engine: GameEngine,
    private val listener: GameBarListener,
    stage: i1.h_2,
    font: r0.b_2,
    titleSize: Int,
    private val itemSkin: ItemSkin
) : GameBarHost {

    private val scene = i1.e_2()
    private val bounds = f1.k_2(0f, 0f, stage.h0(), stage.h0() / 8f)
    private val items = ArrayList<SimpleGameBarItem>()
    private val title: k1.h_2
    private var button: i1.b_2? = null
    private var shown = false

    init {
        val background = k1.e_2(engine.loadRegion("whitepixel"))
        background.f0(bounds.c, bounds.d)
        background.t0(m1.i0_2.g)
        background.W(itemSkin.normalTexture)
        background.h0(i1.i_2.disabled)
        scene.p0(background)

        val style = k1.h_2.a_2()
        style.a = font
        title = k1.h_2("", style)
        title.W(itemSkin.selectedTexture)
        // Scaled as TitleBanner scales its title from the title size.
        title.t0(100f / titleSize * bounds.d / 250f)
        title.h0(i1.i_2.disabled)
        val titleContainer = k1.d_2(title)
        titleContainer.N0()
        titleContainer.c0(0.5f * bounds.c, 0.5f * bounds.d)
        titleContainer.R0(bounds.c, bounds.d)
        scene.p0(titleContainer)

        // The bar starts shown, so the first button uses selectedName.
        show()
        stage.Q(scene)
    }

    override fun getScene(): i1.e_2 = scene

    override fun getBounds(): f1.k_2 = bounds

    override fun show() {
        shown = true
        setButton(itemSkin.selectedName)
    }

    override fun hide() {
        shown = false
        setButton(itemSkin.normalName)
    }

    private fun setButton(imageName: String) {
        // Each show or hide builds a new image. Its click reads shown at tap time, not at build
        // time.
        button?.R()
        val image = k1.e_2(engine.loadRegion(imageName))
        image.f0(bounds.d, bounds.d)
        ClickActionsKt.addClickAction(image) {
            if (shown) listener.onDismiss()
        }
        scene.p0(image)
        button = image
    }

    override fun remove() {
        scene.R()
    }

    override fun setTitle(text: String) {
        title.w0(text)
    }

    override fun addItem(tag: String, imageName: String): GameBarItem {
        val item = SimpleGameBarItem(tag, imageName)
        val image = k1.e_2(engine.loadRegion(imageName))
        image.Y(tag)
        image.f0(bounds.d, bounds.d)
        ClickActionsKt.addClickAction(image) { listener.onItemSelected(item) }
        item.texture = image
        return item
    }

    override fun setItemEnabled(item: GameBarItem, enabled: Boolean) {
        // Only items made by addItem pass this cast.
        item as SimpleGameBarItem
        // Removing first means enabling an item already in the row moves it to the end instead of
        // listing it twice.
        items.remove(item)
        item.texture.R()
        if (enabled) items.add(item)
        layoutItems()
    }

    override fun swapItems(item1: GameBarItem, item2: GameBarItem) {
        // The index is read before either item leaves the row. When item2 isn't in the row, -1
        // becomes 0 and item1 goes first. item2 stays out of the row afterwards.
        val index = items.indexOf(item2)
        setItemEnabled(item1, false)
        setItemEnabled(item2, false)
        items.add(index.coerceAtLeast(0), item1 as SimpleGameBarItem)
        layoutItems()
    }

    override fun clearItems() {
        items.forEach { it.texture.R() }
        items.clear()
    }

    private fun layoutItems() {
        items.forEachIndexed { i, item ->
            item.texture.c0(bounds.c - (i + 1) * bounds.d, 0f)
            scene.p0(item.texture)
        }
    }
}
