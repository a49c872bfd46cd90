/*
 * Test driver. It builds HalloweenActivity through Robolectric, takes the game container's first
 * child as the game view, and reads the GameScreen after two frames. A frame is a 16 ms looper
 * idle. Queries walk the visible actor tree and take the last match. Taps become real MotionEvents
 * at an actor's centre, so a test touches what a person would see. Sounds come back from log
 * lines, and saved state from the "gamestate" preferences.
 */
package app.halloween;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.game.GameScreen;
import app.tutorial.R;

/** Starts the launcher activity and plays its game view as a person would: taps, keys, frames. */
final class Player {
    final ActivityController<HalloweenActivity> controller;
    final HalloweenActivity activity;
    final View view;
    final GameScreen game;

    Player() {
        controller = Robolectric.buildActivity(HalloweenActivity.class).setup();
        activity = controller.get();
        view = ((ViewGroup) activity.findViewById(R.id.game_container)).getChildAt(0);
        frames(2);
        game = (GameScreen) activity.getGame();
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Sixty frames are 960 ms of looper time.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** The visible actors on the stage, parents before children. */
    List<i1.b_2> actors() {
        List<i1.b_2> found = new ArrayList<>();
        collect(game.getStage().getRoot(), found);
        return found;
    }

    private void collect(i1.b_2 actor, List<i1.b_2> found) {
        // A hidden actor hides its whole subtree: its children are never visited.
        if (!actor.isVisible()) {
            return;
        }
        found.add(actor);
        if (actor instanceof i1.e_2) {
            for (i1.b_2 child : ((i1.e_2) actor).getChildren()) {
                collect(child, found);
            }
        }
    }

    i1.b_2 find(Predicate<i1.b_2> test) {
        // Keeps the last match, the one latest in the walk, so a label on a newer screen wins over
        // an earlier copy. Returns null when nothing matches.
        return actors().stream().filter(test).reduce((first, last) -> last).orElse(null);
    }

    i1.b_2 named(String name) {
        return find(a -> name.equals(a.getName()));
    }

    k1.h_2 label(String text) {
        // Matches the whole text exactly.
        return (k1.h_2) find(a -> a instanceof k1.h_2 && text.equals(((k1.h_2) a).getText()));
    }

    k1.e_2 image(String region) {
        return (k1.e_2) find(a -> a instanceof k1.e_2 && region.equals(((k1.e_2) a).getRegion().getName()));
    }

    /** Taps the middle of the actor where the game shows it, then lets a second pass. */
    void tap(i1.b_2 actor) {
        press(actor);
        frames(60);
    }

    void press(i1.b_2 actor) {
        // The point is in stage coordinates.
        float[] at = actor.localToStage(actor.I() / 2, actor.y() / 2);
        touch(MotionEvent.ACTION_DOWN, at);
        touch(MotionEvent.ACTION_UP, at);
    }

    private void touch(int action, float[] at) {
        long now = SystemClock.uptimeMillis();
        // The stage counts y from the bottom and the view from the top, so y is flipped against
        // the stage's e0.
        float y = game.getStage().e0() - at[1];
        // Down and up share one time, so each press is an instant tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0], y, 0));
    }

    /** The sounds the game played, in order. */
    static List<String> sounds() {
        List<String> played = new ArrayList<>();
        ShadowLog.getLogsForTag("Sound").forEach(log -> played.add(log.msg.substring("play ".length())));
        return played;
    }

    static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gamestate", Context.MODE_PRIVATE);
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(10);
    }
}
