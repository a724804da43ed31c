/*
 * Forwards every WebViewClient callback to the client held in wrappedClient of
 * WebViewClientWrapper. Each override casts this to WebViewClientWrapper, reads the field afresh
 * and, when it is null, returns without calling the WebViewClient base: void callbacks do nothing,
 * boolean ones return false and interception returns null. Because of the cast, any subclass that
 * is not a WebViewClientWrapper throws ClassCastException on its first callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class WebViewClientDelegate extends WebViewClient {
    /**
     * The field is read on every call, so swapping the wrapped client takes effect at the next
     * event without reattaching anything to the WebView.
     */
    @Override
    public void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.doUpdateVisitedHistory(webView, str, z);
    }

    /**
     * With no wrapped client neither message is sent by this method, and the base handling is
     * skipped as well.
     */
    @Override
    public void onFormResubmission(WebView webView, Message message, Message message2) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onFormResubmission(webView, message, message2);
    }

    /**
     * Called for each resource a page loads, so when nothing is wrapped the cost is only the cast
     * and null check.
     */
    @Override
    public void onLoadResource(WebView webView, String str) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onLoadResource(webView, str);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String str) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onPageCommitVisible(webView, str);
    }

    /**
     * The WebView and URL pass through unchanged; nothing here inspects them.
     */
    @Override
    public void onPageFinished(WebView webView, String str) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onPageFinished(webView, str);
    }

    /**
     * The bitmap argument may be null and is passed on as given.
     */
    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onPageStarted(webView, str, bitmap);
    }

    /**
     * With no wrapped client the certificate request gets no answer or cancel from this method.
     */
    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    /**
     * Legacy overload taking an error code and strings; the request-based overload below forwards
     * separately, so the wrapped client sees whichever one WebView invokes.
     */
    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onReceivedError(webView, i, str, str2);
    }

    /**
     * With no wrapped client the HttpAuthHandler receives no proceed or cancel call from here.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onReceivedLoginRequest(webView, str, str2, str3);
    }

    /**
     * With no wrapped client the SslErrorHandler gets neither proceed nor cancel from this method;
     * any decision comes from the wrapped client alone.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    /**
     * Returns the wrapped client's answer; the false returned with nothing wrapped reports the
     * lost renderer as not handled.
     */
    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return false;
        }
        return webViewClient.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    /**
     * The SafeBrowsingResponse is left unanswered here when no client is wrapped.
     */
    @Override
    public void onSafeBrowsingHit(WebView webView, WebResourceRequest webResourceRequest, int i, SafeBrowsingResponse safeBrowsingResponse) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onSafeBrowsingHit(webView, webResourceRequest, i, safeBrowsingResponse);
    }

    /**
     * Old and new scale are passed in that order.
     */
    @Override
    public void onScaleChanged(WebView webView, float f, float f2) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onScaleChanged(webView, f, f2);
    }

    /**
     * As in onFormResubmission, only the wrapped client can send either message.
     */
    @Override
    public void onTooManyRedirects(WebView webView, Message message, Message message2) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onTooManyRedirects(webView, message, message2);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onUnhandledKeyEvent(webView, keyEvent);
    }

    /**
     * A null result lets the WebView load the resource itself, which is what happens when nothing
     * is wrapped.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return null;
        }
        return webViewClient.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * Returning false leaves the key event to the WebView.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return false;
        }
        return webViewClient.shouldOverrideKeyEvent(webView, keyEvent);
    }

    /**
     * False lets the WebView load the URL itself; a true from the wrapped client stops that load.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return false;
        }
        return webViewClient.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return;
        }
        webViewClient.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    /**
     * String-based overload, forwarded separately from the request-based one above with the same
     * null fallback.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return null;
        }
        return webViewClient.shouldInterceptRequest(webView, str);
    }

    /**
     * String-based overload of URL overriding, kept in step with the request-based one: false
     * without a wrapped client.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        WebViewClient webViewClient = ((WebViewClientWrapper) this).wrappedClient;
        if (webViewClient == null) {
            return false;
        }
        return webViewClient.shouldOverrideUrlLoading(webView, str);
    }
}
