/*
 * Holds a list item's root view and its R.id.iv_icon image, looked up once when the holder is
 * built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.silky.studio.os13.lock.R;

public final class IconViewHolder2 extends ViewHolder {

    public final View itemView;

    public final ImageView icon;

    public IconViewHolder2(View itemView2) {
        super(itemView2);
        itemView = itemView2;

        icon = itemView2.findViewById(R.id.iv_icon);
    }
}
