package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for a drawer layout's child params: margins plus whether the drawer is closing.
 */
public class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean closing;

    public DrawerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }
}
