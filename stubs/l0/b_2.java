// Stand-in for the game framework's sound: the audio device plays nothing, it logs which sound was played.
package l0;

import android.util.Log;

public class b_2 {
    private final String name;

    public b_2(String name) {
        this.name = name;
    }

    /** Play. */
    public void A() {
        Log.i("Sound", "play " + name);
    }
}
