// Stand-in for the game framework: action factories. Timed actions are linear in time.
package j1;

import java.util.List;

import i1.b_2;

public final class a_2 {
    private a_2() {
    }

    /** Repeats the action count times (-1 forever). */
    public static Action i(int count, Action action) {
        // Each factory makes a new action, whereas the framework's factories take actions from
        // pools and free them once they are done.
        return new Repeat(count, action);
    }

    public static Action m(Action first, Action second) {
        return new Sequence(List.of(first, second));
    }

    public static Action n(Action first, Action second, Action third) {
        return new Sequence(List.of(first, second, third));
    }

    /** Changes the alpha to the given value. */
    public static Action b(float alpha, float duration) {
        return new Alpha(alpha, duration);
    }

    /** Changes all four channels to the colour's (its values are read now). */
    public static Action d(q0.b_2 colour, float duration) {
        return new ColourTo(colour.d(), duration);
    }

    public static Action f(float duration) {
        return new Timed(duration);
    }

    public static Action g(float duration) {
        return new Alpha(1f, duration);
    }

    public static Action h(float duration) {
        return new Alpha(0f, duration);
    }

    /** Rotates by the given degrees. */
    public static Action j(float degrees, float duration) {
        return new RotateBy(degrees, duration);
    }

    public static Action l(Runnable runnable) {
        return new Run(runnable);
    }

    public static Action o(boolean visible) {
        return new Instant() {
            @Override
            void run() {
                actor.i0(visible);
            }
        };
    }

    /** Takes duration seconds; update gets the completed fraction, exactly 1 at the end. */
    private static class Timed extends Action {
        private final float duration;
        private float time;
        private boolean began;
        private boolean complete;

        Timed(float duration) {
            this.duration = duration;
        }

        @Override
        public boolean act(float delta) {
            if (complete) {
                return true;
            }
            if (!began) {
                began = true;
                begin();
            }
            time += delta;
            complete = time >= duration;
            // The fraction stays linear and no end hook follows the last update, whereas the
            // framework's temporal action can apply an interpolation and then calls end().
            update(complete ? 1f : time / duration);
            return complete;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
            complete = false;
        }

        void begin() {
        }

        void update(float percent) {
        }

        static float lerp(float from, float to, float percent) {
            return percent >= 1f ? to : from + (to - from) * percent;
        }
    }

    private static final class Alpha extends Timed {
        private final float end;
        private float start;

        Alpha(float end, float duration) {
            super(duration);
            this.end = end;
        }

        @Override
        void begin() {
            start = actor.w().d;
        }

        @Override
        void update(float percent) {
            actor.w().d = lerp(start, end, percent);
        }
    }

    private static final class ColourTo extends Timed {
        private final q0.b_2 end;
        private final q0.b_2 start = new q0.b_2();

        ColourTo(q0.b_2 end, float duration) {
            super(duration);
            this.end = end;
        }

        @Override
        void begin() {
            start.set(actor.w());
        }

        @Override
        void update(float percent) {
            q0.b_2 c = actor.w();
            c.a = lerp(start.a, end.a, percent);
            c.b = lerp(start.b, end.b, percent);
            c.c = lerp(start.c, end.c, percent);
            c.d = lerp(start.d, end.d, percent);
        }
    }

    private static final class RotateBy extends Timed {
        private final float amount;
        private float start;

        RotateBy(float amount, float duration) {
            super(duration);
            this.amount = amount;
        }

        @Override
        void begin() {
            start = actor.getRotation();
        }

        @Override
        void update(float percent) {
            actor.d0(start + amount * percent);
        }
    }

    /** Runs once on its first act and is then done. */
    private abstract static class Instant extends Action {
        private boolean ran;

        @Override
        public boolean act(float delta) {
            if (!ran) {
                ran = true;
                run();
            }
            return true;
        }

        @Override
        public void restart() {
            ran = false;
        }

        abstract void run();
    }

    private static final class Run extends Instant {
        private final Runnable runnable;

        Run(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        void run() {
            runnable.run();
        }
    }

    /** Runs its actions one after another; one that finishes hands on to the next at once. */
    private static final class Sequence extends Action {
        private final List<Action> actions;
        private int index;

        Sequence(List<Action> actions) {
            this.actions = actions;
        }

        @Override
        public void setActor(b_2 actor) {
            super.setActor(actor);
            for (Action action : actions) {
                action.setActor(actor);
            }
        }

        @Override
        public boolean act(float delta) {
            // A finished action hands on at once with a delta of 0 here, whereas the framework's
            // sequence starts the next action on the following act.
            while (index < actions.size()) {
                if (!actions.get(index).act(delta)) {
                    return false;
                }
                if (actor == null) {
                    return true; // removed from its actor while running
                }
                index++;
                delta = 0;
            }
            return true;
        }

        @Override
        public void restart() {
            index = 0;
            for (Action action : actions) {
                action.restart();
            }
        }
    }

    /** Runs its action count times (-1 forever), restarting it each time; one round per act at most. */
    private static final class Repeat extends Action {
        private final int count;
        private final Action action;
        private int executed;

        Repeat(int count, Action action) {
            this.count = count;
            this.action = action;
        }

        @Override
        public void setActor(b_2 actor) {
            super.setActor(actor);
            action.setActor(actor);
        }

        @Override
        public boolean act(float delta) {
            if (count >= 0 && executed >= count) {
                return true;
            }
            if (!action.act(delta)) {
                return false;
            }
            if (actor == null) {
                return true; // removed from its actor while running
            }
            if (count > 0) {
                executed++;
                if (executed >= count) {
                    return true;
                }
            }
            action.restart();
            return false;
        }

        @Override
        public void restart() {
            executed = 0;
            action.restart();
        }
    }
}
