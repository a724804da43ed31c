/* Stand-in for Glide's CenterCrop transformation (shrunk name hh1): fills the size asked for and cuts what sticks out. */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class hh1 implements Transformation {
    @Override
    public Bitmap transform(Context context, Bitmap source, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(source, outWidth, outHeight);
    }
}
