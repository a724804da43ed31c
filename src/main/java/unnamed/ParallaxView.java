package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.talvelor.motion.MotionStage;

/** The parallax picture of a MotionStage, drawn with the stage's renderer at the current tilt. */
public final class ParallaxView extends View {
    public final MotionStage stage;

    public ParallaxView(MotionStage stage, Context context) {
        super(context);
        this.stage = stage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ParallaxRenderer renderer = this.stage.controller;
        if (renderer != null) {
            renderer.draw(this.stage.sensor.smoothedRoll, this.stage.sensor.smoothedPitch, getWidth(), getHeight(), canvas);
        }
    }
}
