/* Stand-in for Glide's PreloadTarget: a load made only to fetch the image ahead of use; the target lets go of the result once it is ready. */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;

public class ImageTarget extends CustomTarget<Object> {
    public final RequestManager manager;

    public ImageTarget(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResourceReady(Object resource) {
        this.manager.clear(this);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
