// Stand-in for the game framework's JSON reader and writer: hands on to libGDX's Json.
package m1;

import com.badlogic.gdx.utils.Json;

public class q_2 {
    private final Json json = new Json();

    /** Parse text as a value of this type. */
    public <T> T e(Class<T> type, String text) {
        return json.fromJson(type, text);
    }

    /** Write a value as JSON text. */
    public String x(Object object) {
        return json.toJson(object);
    }
}
