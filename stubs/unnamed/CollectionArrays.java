/* Stand-in for Glide's AppGlideModule: the app's module sets Glide's options here. */
package unnamed;

import android.content.Context;

public abstract class CollectionArrays {

    public void applyOptions(Context context, GlideConfigBuilder builder) {
    }
}
