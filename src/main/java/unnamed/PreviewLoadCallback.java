package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * A widget preview rendered for a store row. It is shown only if the row still waits for this
 * load (its token); a final bitmap also hides the row's spinner.
 */
public final class PreviewLoadCallback implements BitmapCallback {
    public final WidgetRowHolder row;
    public final Object token;

    public PreviewLoadCallback(WidgetRowHolder row, Object token) {
        this.row = row;
        this.token = token;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap, boolean isFinal) {
        if (this.row.loadToken != this.token) {
            return;
        }
        if (bitmap != null) {
            this.row.previewImage.setImageBitmap(bitmap);
        }
        if (isFinal || bitmap != null) {
            this.row.progress.setVisibility(View.GONE);
        }
    }
}
