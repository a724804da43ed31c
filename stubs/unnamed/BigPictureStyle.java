/* Stand-in for NotificationCompat.BigPictureStyle: the big picture of an expanded notification. */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyle {
    public IconCompat picture;
    public IconCompat bigLargeIcon;
    /** True when bigLargeIcon replaces the large icon while expanded (null hides it). */
    public boolean bigLargeIconSet;

    public void apply(Notification.Builder builder) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle();
        if (this.picture != null) style.bigPicture(this.picture.bitmap);
        if (this.bigLargeIconSet) style.bigLargeIcon(this.bigLargeIcon != null ? this.bigLargeIcon.bitmap : (Bitmap) null);
        builder.setStyle(style);
    }
}
