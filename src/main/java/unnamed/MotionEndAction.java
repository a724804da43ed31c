package unnamed;

import android.view.View;

import com.talvelor.motion.MotionStage;

/**
 * Hides the motion stage once its fade-out has ended, ready to fade in again.
 */
public final class MotionEndAction implements Runnable {
    public final MotionStage stage;
    public final byte kind;

    public MotionEndAction(MotionStage stage, byte kind) {
        this.stage = stage;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.stage.setVisibility(View.GONE);
        this.stage.setAlpha(1f);
    }
}
