/*
 * A plain GameBarItem holding a fixed tag and image name, a replaceable texture actor and an
 * enabled flag set to true on construction.
 */
package app.game;

import i1.b_2;

public final class SimpleGameBarItem implements GameBarItem {
    private final String tag;

    private final String imageName;

    public final b_2 getTexture() {
        return texture;
    }

    public final void setTexture(b_2 texture) {
        this.texture = texture;
    }

    /**
     * Null until setTexture is called; the constructor leaves it unset.
     */
    private b_2 texture;
    private boolean enabled;

    public SimpleGameBarItem(final String tag, final String imageName) {
        super();
        this.tag = tag;
        this.imageName = imageName;
        enabled = true;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public String getImageName() {
        return imageName;
    }
}
