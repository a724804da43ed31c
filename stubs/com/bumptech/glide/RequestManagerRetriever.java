/*
 * Stand-in for Glide's RequestManagerRetriever: hands out the request manager for an activity,
 * fragment or context. Requests are not tied to lifecycles here.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class RequestManagerRetriever {
    public final Context context;

    public RequestManagerRetriever(Context context) {
        this.context = context;
    }

    public RequestManager get(Activity activity) {
        return new RequestManager(activity);
    }

    /** For a fragment (or another owner): the manager of the context this retriever has. */
    public RequestManager get(Object owner) {
        return new RequestManager(this.context);
    }

    public RequestManager get(Context context) {
        return new RequestManager(context);
    }
}
