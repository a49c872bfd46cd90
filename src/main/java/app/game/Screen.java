/*
 * A view owning a scene, with calls to animate it for a duration and to retitle it.
 */
package app.game;

import i1.e_2;

public interface Screen {

    public e_2 getScene();

    public void animate(float duration);

    public void setTitle(String title);

}
