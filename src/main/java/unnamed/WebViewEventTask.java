/*
 * A Runnable with three behaviors, chosen by kind. Kinds 0 and 1 pass the flag as "true" or
 * "false" to webView.c, under a window visibility event name or a window focus event name. Kind 2
 * calls webView.b and reposts itself every 250 ms on the main handler until cancel sets the flag.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzcht;

public final class WebViewEventTask implements Runnable {

    public final byte kind;
    /**
     * For kind 2 this acts as a stop flag: true ends the repeat loop.
     */
    public boolean visible;
    public final zzcht webView;

    public WebViewEventTask(zzcht webView, boolean visible, byte kind) {
        this.kind = kind;
        this.visible = visible;
        this.webView = webView;
    }


    public WebViewEventTask(zzcht webView) {
        this.kind = 2;
        this.visible = false;
        this.webView = webView;
    }

    public void cancel() {
        this.visible = true;
        this.webView.b();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                this.webView.c("windowVisibilityChanged", "isVisible", String.valueOf(this.visible));
                break;
            }
            case 1: {
                this.webView.c("windowFocusChanged", "hasWindowFocus", String.valueOf(this.visible));
                break;
            }
            default: {
                if (!this.visible) {
                    this.webView.b();
                    Handler handler = UiHandlers.main;
                    // Removing first keeps at most one posting of this task queued on the handler.
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, 250L);
                }
                break;
            }
        }
    }
}
