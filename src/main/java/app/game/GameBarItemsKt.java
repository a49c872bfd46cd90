/*
 * Static helper: enabling an item is what places it last in the bar's row.
 */
package app.game;

public final class GameBarItemsKt {
    /**
     * Puts the item at the end of the bar's row of items.
     */
    public static void addToBar(GameBarHost $this$addToBar, GameBarItem item) {
        $this$addToBar.setItemEnabled(item, true);
    }
}
