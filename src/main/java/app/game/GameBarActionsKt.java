/*
 * Empty hooks for game-bar menu creation, showing, hiding and item addition; each returns without
 * doing anything.
 */
package app.game;

public final class GameBarActionsKt {
    public static void onCreate(GameBarMenu $this$onCreate) {

    }

    public static void onShow(GameBarMenu $this$onShow) {

    }

    public static void onHide(GameBarMenu $this$onHide) {

    }

    public static void onItemAdded(GameBarMenu $this$onItemAdded, GameBarItem gameBarItem) {

    }
}
