/*
 * Opens the private "lock_screen_legacy" preferences file once per instance, and callers read and
 * write it through pref.
 */
package com.talvelor.background;

import android.content.Context;
import android.content.SharedPreferences;

/** The legacy lock screen's own preferences file. */
public class PrefManager {
    public static final String PREF_NAME = "lock_screen_legacy";

    public final SharedPreferences pref;

    public PrefManager(Context context) {
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
