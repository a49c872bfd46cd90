// Stand-in for the game framework's bitmap font loader: only its load parameters are used (the asset manager reads fonts).
package j0;

public final class c_2 {
    private c_2() {
    }

    /** Font load parameters. */
    public static class a_2 {
        /** Name of the atlas holding the font's pages, or null to read the page images. */
        public String g;
        /** Generate mipmaps. */
        public boolean c;
        /** Texture filter. */
        public q0.m_2.b_2 d;
    }
}
