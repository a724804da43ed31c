/*
 * Serves a native app-install ad to a remote caller. onTransact decodes a transaction code, reads
 * any Bundle argument from the request parcel and writes the reply. Reads of ad content go to
 * NativeAdData, user actions (click, impression, touch, destroy) go to AdCallbacks, and the asset
 * id from the constructor is returned as it is. Every handled code writes the no-exception header
 * before its result; an unknown code returns false to report that it was not handled.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public final class NativeAppInstallAdStub extends BinderStubBase implements IInterface {
    public final String assetId;
    public final AdCallbacks callbacks;
    public final NativeAdData nativeAd;

    public NativeAppInstallAdStub(String str, AdCallbacks adCallbacks, NativeAdData nativeAdData) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
        this.assetId = str;
        this.callbacks = adCallbacks;
        this.nativeAd = nativeAdData;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        AdCallbacks adCallbacks = this.callbacks;
        NativeAdData nativeAdData = this.nativeAd;
        // Code 1 has no case, so it falls to default and returns false, like any code outside 2 to
        // 19.
        switch (i) {
            case 2: {
                // Code 2 returns the callbacks wrapped in a ResultPayload as a binder interface,
                // not any ad field.
                ResultPayload resultPayload = new ResultPayload(adCallbacks);
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, resultPayload);
                return true;
            }
            case 3:
                String headline = nativeAdData.getHeadline();
                parcel2.writeNoException();
                parcel2.writeString(headline);
                return true;
            case 4:
                List images;
                // Images, media icon, star rating, store, price and AdChoices icon are read while
                // holding the nativeAdData monitor, so a synchronized writer cannot interleave.
                // Headline, body, call to action, extras, video controller and AdChoices info go
                // through getters without taking that lock here.
                synchronized (nativeAdData) {
                    images = nativeAdData.images;
                }
                parcel2.writeNoException();
                // Parcel.writeList needs each element to be a type Parcel can write, and a null
                // list is written as a null marker.
                parcel2.writeList(images);
                return true;
            case 5:
                String body = nativeAdData.getBody();
                parcel2.writeNoException();
                parcel2.writeString(body);
                return true;
            case 6:
                MediaIcon mediaIcon;
                synchronized (nativeAdData) {
                    mediaIcon = nativeAdData.mediaIcon;
                }
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, mediaIcon);
                return true;
            case 7:
                String callToAction = nativeAdData.getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                return true;
            case 8:
                double doubleValue;
                synchronized (nativeAdData) {
                    doubleValue = nativeAdData.starRating;
                }
                parcel2.writeNoException();
                parcel2.writeDouble(doubleValue);
                return true;
            case 9:
                String store;
                synchronized (nativeAdData) {
                    store = nativeAdData.getStringAsset("store");
                }
                parcel2.writeNoException();
                parcel2.writeString(store);
                return true;
            case 10:
                String price;
                synchronized (nativeAdData) {
                    price = nativeAdData.getStringAsset("price");
                }
                parcel2.writeNoException();
                parcel2.writeString(price);
                return true;
            case 11:
                Bundle extras = nativeAdData.getExtras();
                parcel2.writeNoException();
                ParcelHelper.writeBundle(parcel2, extras);
                return true;
            case 12:
                // Code 12 tears down through the callbacks and writes only the empty reply header.
                adCallbacks.destroy();
                parcel2.writeNoException();
                return true;
            case 13:
                lk7 videoController = nativeAdData.getVideoController();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, videoController);
                return true;
            case 14: {
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                // Each Bundle-taking code reads its argument and calls enforceNoDataAvail before
                // touching the callbacks, so the argument checks come before any side effect.
                ParcelHelper.enforceNoDataAvail(parcel);
                // Click and touch reports run while holding the adCallbacks monitor, which
                // serialises them with each other; impression recording in code 15 is called
                // without that lock here.
                synchronized (adCallbacks) {
                    adCallbacks.handler.performClick(bundle);
                }
                parcel2.writeNoException();
                return true;
            }
            case 15: {
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                boolean recorded = adCallbacks.recordImpression(bundle2);
                parcel2.writeNoException();
                // The boolean travels as an int: 1 means recorded and 0 means not recorded.
                parcel2.writeInt(recorded ? 1 : 0);
                return true;
            }
            case 16: {
                Bundle bundle3 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                synchronized (adCallbacks) {
                    adCallbacks.handler.reportTouchEvent(bundle3);
                }
                parcel2.writeNoException();
                return true;
            }
            case 17:
                ip6 adChoicesInfo = nativeAdData.getAdChoicesInfo();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, adChoicesInfo);
                return true;
            case 18:
                AdChoicesIcon adChoicesIcon;
                synchronized (nativeAdData) {
                    adChoicesIcon = nativeAdData.adChoicesIcon;
                }
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, adChoicesIcon);
                return true;
            case 19:
                // Code 19 returns the asset id given to the constructor, not a value from the ad
                // data.
                String str = this.assetId;
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            default:
                return false;
        }
    }
}
