/*
 * Builds a banner screen from a background region given theme.getBackground() and a clickable
 * title label in a container, both added to one scene that the constructor lays out once, passes
 * to fitToViewport with its bounds, then hands to the stage's Q. The banner size comes from the
 * stage's h0() divided by a shape-dependent scale, and the label's t0 value follows from that size
 * and titleSize. animate restarts a looping action on the title and a timed sequence on the scene;
 * setTitle reapplies the theme background and passes the text to w0.
 */
package app.game;

import f1.k_2;
import i1.b_2;
import i1.e_2;
import j1.a_2;
import k1.d_2;
import k1.h_2;
import m1.i0_2;

public final class TitleBanner implements Screen {

    private final e_2 scene;

    private final Navigator controller;

    private final GameEngine engine;

    private final boolean wide;

    private final float scale;

    private final float baseSize;

    private final Theme theme;

    private final k_2 bounds;

    private final h_2 title;

    private final float barHeight;

    private final b_2 background;

    private boolean animating;

    public TitleBanner(
            final GameEngine engine,
            final Navigator controller,
            final Theme theme,
            final r0.b_2 font,
            final int titleSize
    ) {
        super();
        this.engine = engine;
        this.controller = controller;
        this.theme = theme;

        // a stage wider than tall gets a flatter banner
        wide = engine.getStage().h0() > engine.getStage().e0();
        // Divisor for the banner height: a stage h0() of 1080 gives 1080/8 = 135 when wide and
        // 1080/4.5 = 240 otherwise.
        scale = wide ? 8.0f : 4.5f;
        baseSize = 100.0f;

        scene = new e_2();
        bounds = new k_2(0.0f, 0.0f,
                engine.getStage().h0(),
                engine.getStage().h0()/scale);
        // 0.8 of bounds.d, e.g. 192 when bounds.d is 240; the title container's Q0 and R0 use it.
        barHeight = bounds.d * 0.8f;

        k1.e_2 s = new k1.e_2(engine.loadRegion("whitepixel.png"));
        s.f0(bounds.c, bounds.d);
        s.t0(i0_2.g);
        s.c0(0f, 0f);
        s.W(theme.getBackground());
        s.h0(i1.i_2.disabled);
        background = s;
        getScene().p0(background);

        h_2.a_2 labelStyle = new h_2.a_2();
        labelStyle.a = font;
        h_2 titleLabel = new h_2("Title", labelStyle);

        titleLabel.W(theme.getAccent());
        // baseSize is a float, so this divides in floating point: titleSize 50 with bounds.d 240
        // gives 100/50*240/250 = 1.92, and a titleSize of 0 yields Infinity instead of throwing.
        titleLabel.t0(baseSize / titleSize * bounds.d / 250f);
        // The lambda has to return Unit.INSTANCE to fit the action type addClickAction takes.
        ClickActionsKt.addClickAction(titleLabel, () -> {
            controller.back();
            return kotlin.Unit.INSTANCE;
        });
        title = titleLabel;

        d_2<b_2> titleContainer = new d_2<>(title);
        titleContainer.N0();
        titleContainer.c0(0.5f * bounds.c, 0.5f * bounds.d);
        titleContainer.Q0(barHeight);
        titleContainer.R0(bounds.c, barHeight);

        getScene().p0(titleContainer);

        engine.fitToViewport(getScene(), bounds);

        engine.getStage().Q(getScene());
        getScene().i0(false);
    }

    @Override
    public e_2 getScene() {
        return scene;
    }

    @Override
    public void animate(float duration) {
        this.animating = true;
        title.o();

        // title pulses between partial and full opacity
        title.k(a_2.i(-1,
                a_2.m(
                        a_2.b(0.6f, 0.5f),
                        a_2.b(1.0f, 0.5f)
                )));

        getScene().o();
        getScene().w().d = 0.0f;
        getScene().k(a_2.n(
                        a_2.f(duration),
                        a_2.o(true),
                        a_2.g(0.5f)
                ));
        getScene().o0();
    }

    @Override
    public void setTitle(String title) {
        background.W(theme.getBackground());
        this.title.w0(title);
    }

    public k_2 getBounds() {
        return bounds;
    }
}
