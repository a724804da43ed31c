package unnamed;

import android.content.Context;

/** Premium means ads removed or the subscription active. */
public final class ProUtils {

    public static boolean isPremium(Context context) {
        return CommonUtils.isAdRemovedOrActive(context);
    }

    public static boolean isPro(Context context) {
        return isPremium(context);
    }
}
