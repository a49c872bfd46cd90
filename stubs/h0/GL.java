// Stand-in for the framework's GL object behind h0.i_2.g: there is no GL here, so the calls do nothing.
package h0;

public class GL {
    /**
     * An empty body here; OpenGL's glClearColor sets the clear colour.
     */
    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }
}
