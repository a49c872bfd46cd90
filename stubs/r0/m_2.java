// Stand-in for the game framework: texture region (a named part of a texture).
package r0;

public class m_2 {
    private final String name;
    private final q0.m_2 texture;

    public m_2(String name, q0.m_2 texture) {
        this.name = name;
        this.texture = texture;
    }

    public q0.m_2 f() {
        return texture;
    }

    public String getName() {
        return name;
    }
}
