// Stand-in for the game framework: image actor showing a texture region. Draws nothing.
package k1;

public class e_2 extends i1.b_2 {
    private final r0.m_2 region;
    private m1.i0_2 scaling;

    public e_2(r0.m_2 region) {
        // Size stays zero here, whereas the framework's image takes its region's size.
        this.region = region;
    }

    public r0.m_2 getRegion() {
        return region;
    }

    public void t0(m1.i0_2 scaling) {
        this.scaling = scaling;
    }
}
