package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.talvelor.entity.FontItem;
import com.silky.studio.os13.lock.R;

/**
 * The end of a font download (TaskRunner2 kind 4), on the main thread: the font is no longer
 * applying, so the list is redrawn and takes taps again, and the user is told the outcome.
 */
public final class FontResult implements Runnable {
    public final Context context;
    public final FontItem font;
    public final boolean success;

    public FontResult(byte kind, FontStoreFragment fragment, Context context, FontItem font, boolean success) {
        this.context = context;
        this.font = font;
        this.success = success;
    }

    @Override
    public final void run() {
        FontStoreFragment.currentFontId = null;
        // The page may have been rebuilt while the download ran: the one on screen is redrawn.
        FontStoreFragment fragment = FontStoreFragment.instance;
        if (fragment != null && fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        String message = this.success ? this.context.getString(R.string.msg_font_applied, this.font.name)
                : this.context.getString(R.string.msg_font_cant_download);
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }
}
