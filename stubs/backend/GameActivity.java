// Stand-in for the Android backend's activity: runs the game in a plain View (no GL): lifecycle, frames, touches and keys.
package backend;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class GameActivity extends Activity {
    /** Milliseconds from one frame to the next while the activity is resumed. */
    private static final long FRAME_MILLIS = 16;

    private h0.h_2 game;
    private FrameView view;
    private h0.Graphics graphics;
    private h0.Input input;
    private boolean created;
    private boolean resumed;

    /** Starts the game in a view of this activity and sets h0.i_2's fields. */
    public View initializeForView(h0.h_2 game, GameView config) {
        this.game = game;
        view = new FrameView(this);
        graphics = new h0.Graphics(view::requestFrame);
        input = new h0.Input();
        h0.i_2.a = new h0.Application(this);
        h0.i_2.b = graphics;
        h0.i_2.d = input;
        h0.i_2.g = new h0.GL();
        return view;
    }

    /** The game this activity runs. */
    public h0.h_2 getGame() {
        return game;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (created) {
            view.lastFrameTime = SystemClock.uptimeMillis();
            game.resume();
            view.requestFrame();
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        if (created) {
            view.cancelFrame();
            game.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created) {
            created = false;
            view.cancelFrame();
            game.a();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A caught key reaches the processor at once here, unlike libGDX's Android input, which
        // queues key events until the next frame.
        if (input != null && input.isCaught(keyCode) && input.getProcessor() != null) {
            input.getProcessor().I(keyCode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (input != null && input.isCaught(keyCode) && input.getProcessor() != null) {
            input.getProcessor().L(keyCode);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /** The game's surface: creates and resizes the game, renders its frames, passes touches on. */
    private final class FrameView extends View {
        private final Runnable frame = this::renderFrame;
        private boolean framePending;
        long lastFrameTime;

        FrameView(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            if (width == 0 || height == 0) {
                return;
            }
            graphics.setSize(width, height);
            if (!created) {
                created = true;
                lastFrameTime = SystemClock.uptimeMillis();
                game.s();
            }
            game.resize(width, height);
            if (resumed) {
                requestFrame();
            }
        }

        /**
         * Posts a frame unless one is pending. Frames go through the view's handler, not the
         * Choreographer, so they follow the clock (under Robolectric, a test's idleFor): a
         * requested frame runs at once, the loop's next one a frame time later.
         */
        void requestFrame() {
            postFrame(0);
        }

        private void postFrame(long delayMillis) {
            if (created && !framePending) {
                framePending = true;
                postDelayed(frame, delayMillis);
            }
        }

        void cancelFrame() {
            removeCallbacks(frame);
            framePending = false;
        }

        /**
         * Frames run on the UI thread through the view's handler, with no GL surface, unlike
         * libGDX's Android backend, which renders on a GLSurfaceView's own thread.
         */
        private void renderFrame() {
            framePending = false;
            if (!created) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            graphics.setDeltaTime((now - lastFrameTime) / 1000f);
            lastFrameTime = now;
            game.G();
            if (resumed) {
                postFrame(FRAME_MILLIS);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches also go to the processor at once, rather than being queued for the next
            // frame as libGDX's Android input does.
            h0.n_2 processor = input.getProcessor();
            if (processor == null) {
                return true;
            }
            int index = event.getActionIndex();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.j(x(event, index), y(event, index), event.getPointerId(index), 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    processor.m(x(event, index), y(event, index), event.getPointerId(index), 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        processor.B(x(event, i), y(event, i), event.getPointerId(i));
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        processor.x(x(event, i), y(event, i), event.getPointerId(i), 0);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        private int x(MotionEvent event, int index) {
            return (int) event.getX(index);
        }

        private int y(MotionEvent event, int index) {
            return (int) event.getY(index);
        }
    }
}
