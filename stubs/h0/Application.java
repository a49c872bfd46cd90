// Stand-in for the framework's application object behind h0.i_2.a: preferences kept in Android's SharedPreferences.
package h0;

import android.app.Activity;
import android.content.Context;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidPreferences;

public class Application {
    private final Activity activity;

    public Application(Activity activity) {
        this.activity = activity;
    }

    /** The activity the game runs in; its assets are the game's files. */
    public Activity getActivity() {
        return activity;
    }

    /** The preferences stored under this name. */
    public Preferences m(String name) {
        return new AndroidPreferences(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** Exit: finishes the activity. */
    public void l() {
        activity.runOnUiThread(activity::finish);
    }
}
