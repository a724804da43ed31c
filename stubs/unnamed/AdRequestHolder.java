/* Stand-in for the supplier of Volley's cache directory (kind 5: the app's cache dir "volley"). */
package unnamed;

import android.content.Context;

import java.io.File;

public class AdRequestHolder {
    public final Context context;
    public final byte kind;
    public Object successCallback;
    public Object failureCallback;

    public AdRequestHolder(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    public File get() {
        return new File(this.context.getCacheDir(), "volley");
    }
}
