/* Stands in for the Mobile Ads SDK's native ad implementation (a loaded NativeAd and its assets). */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad: its text assets, icon and call to action. Any asset may be null. */
public class AdLoaderHolder extends NativeAd {
    public String headline;
    public String body;
    public String price;
    public String store;
    public String advertiser;
    public Double starRating;
    public Image icon;
    public final Delegate delegate;

    public AdLoaderHolder(Delegate delegate) {
        this.delegate = delegate;
    }

    public String getHeadline() {
        return this.headline;
    }

    public String getBody() {
        return this.body;
    }

    public String getPrice() {
        return this.price;
    }

    public String getStore() {
        return this.store;
    }

    public String getAdvertiser() {
        return this.advertiser;
    }

    public Double getStarRating() {
        return this.starRating;
    }

    /** The remote side of the ad, asked for what may change after loading. */
    public interface Delegate {
        String getCallToAction() throws RemoteException;
    }

    /** An image asset; drawable holds an android Drawable. */
    public static final class Image {
        public Object drawable;
    }
}
