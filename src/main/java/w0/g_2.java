/*
 * Pairs a String with three keyframe Arrays, the first and last holding Vector3 values and the
 * middle one Quaternion values, all null until assigned.
 */
package w0;

import com.badlogic.gdx.graphics.g3d.model.data.ModelNodeKeyframe;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

public class g_2 {
    public String a;
    public Array<ModelNodeKeyframe<Vector3>> b;
    public Array<ModelNodeKeyframe<Quaternion>> c;
    public Array<ModelNodeKeyframe<Vector3>> d;

    public g_2() {
    }
}
