/*
 * Builds the picker screen's view tree in code each time it is applied, installs it with
 * setContentView and returns Unit.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.game.studio.launcherwidgets.ui.PhotoPickerActivity;
import kotlin.Unit;

/** The photo picker's content: a frame at the widget's aspect ratio where the chosen photo will sit. */
public final class PhotoLambda implements BinaryFunction {
    public final PhotoPickerActivity activity;
    public final float ratio;
    public final byte kind;

    public PhotoLambda(PhotoPickerActivity activity, float ratio, byte kind) {
        this.activity = activity;
        this.ratio = ratio;
        this.kind = kind;
    }

    @Override
    public Object apply(Object composer, Object flags) {
        PhotoPickerActivity screen = this.activity;
        FrameLayout root = new FrameLayout(screen);
        ImageView frame = new ImageView(screen);
        frame.setBackgroundColor(Color.DKGRAY);
        // The frame takes four fifths of the screen width and its height is width / ratio, so on a
        // 1080 px wide screen with ratio 2.0 the frame is 864 x 432.
        int width = screen.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        root.addView(frame, new FrameLayout.LayoutParams(width, Math.round(width / this.ratio), Gravity.CENTER));
        screen.setContentView(root);
        return Unit.INSTANCE;
    }
}
