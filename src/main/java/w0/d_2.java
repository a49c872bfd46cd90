/*
 * Groups a String with vertex attributes, a float array and model mesh parts, all null until
 * assigned.
 */
package w0;

import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g3d.model.data.ModelMeshPart;

public class d_2 {
    public String a;
    public VertexAttribute[] b;
    public float[] c;
    public ModelMeshPart[] d;

    public d_2() {
    }
}
