/* Stand-in for com.google.android.material.loadingindicator.LoadingIndicator (SKELETON). */
package com.google.android.material.loadingindicator;

public class LoadingIndicator extends android.view.View {

    public LoadingIndicator(android.content.Context context) {
        super(context);
    }

    public LoadingIndicator(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
