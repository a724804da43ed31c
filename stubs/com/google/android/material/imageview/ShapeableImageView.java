/* Stand-in for com.google.android.material.imageview.ShapeableImageView (SKELETON). */
package com.google.android.material.imageview;

public class ShapeableImageView extends android.widget.ImageView {

    public ShapeableImageView(android.content.Context context) {
        super(context);
    }

    public ShapeableImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
