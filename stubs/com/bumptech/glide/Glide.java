/* Stand-in for Glide's Glide class: with(...) gives the request manager to start loads from. */
package com.bumptech.glide;

import android.content.Context;

public class Glide extends a {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
