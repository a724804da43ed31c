/* Stand-in for com.google.android.material.internal.ClippableRoundedCornerLayout: a frame clipped to a rounded rectangle. */
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ClippableRoundedCornerLayout extends FrameLayout {
    private final android.graphics.Rect clip = new android.graphics.Rect();
    private float radius;

    public ClippableRoundedCornerLayout(Context context) {
        super(context);
    }

    public ClippableRoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clips the children to the bounds, rounded by the largest of the corner radii. */
    public void updateClipBoundsAndCornerRadii(float left, float top, float right, float bottom, float[] radii) {
        this.clip.set((int) left - getLeft(), (int) top - getTop(), (int) right - getLeft(), (int) bottom - getTop());
        float max = 0;
        // Every corner gets the largest of the radii here, unlike Material's layout, which rounds
        // each corner by its own radius.
        for (float r : radii) max = Math.max(max, r);
        this.radius = max;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(ClippableRoundedCornerLayout.this.clip, ClippableRoundedCornerLayout.this.radius);
            }
        });
        setClipToOutline(true);
        invalidateOutline();
    }
}
