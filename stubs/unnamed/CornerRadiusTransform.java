/* Stand-in for Glide's RoundedCorners transformation: rounds the image's corners by a radius in pixels. */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class CornerRadiusTransform implements Transformation {
    public final int radius;

    public CornerRadiusTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Context context, Bitmap source, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(source, this.radius);
    }
}
