/*
 * Ties a screen to Play Billing and the ads SDK. startConnection builds the client once, and once
 * connected, queryPurchases asks for one-time and subscription purchases. applyPurchases
 * acknowledges purchased items, writes the "ads" preferences and notifies a PurchaseStateListener
 * callback. loadAds waits for the ads SDK, then notifies a ConsentCallback and, on HomeActivity,
 * loads an interstitial, which loadInterstitial keeps to one at a time. setUp, init, refresh,
 * refreshPurchases, start and loadAd only forward to these paths.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.silky.studio.os13.lock.R;
import com.talvelor.activites.HomeActivity;

import java.util.List;

/**
 * A screen's billing and ads: it keeps the ad-free state in step with Play purchases (the "ads"
 * preferences, read by CommonUtils), tells the screen's callback when ads may load
 * (ConsentCallback) and when purchases were checked (PurchaseStateListener), and keeps Home's
 * interstitial loaded.
 */
public final class BillingActivityHolder implements PurchasesUpdatedListener {
    public final Activity activity;
    public final Context context;
    /**
     * The screen's listener, checked with instanceof against PurchaseStateListener and
     * ConsentCallback; an object that implements neither receives no calls.
     */
    public final Object callback;
    public BillingClient billingClient;
    public LoadedInterstitial interstitialAd;
    /**
     * True from the start of a load until its callback, so overlapping calls to loadInterstitial
     * start only one load.
     */
    public boolean interstitialLoading;
    public Object pendingAd;
    public Dialog dialog;
    public AsyncTask task;

    public BillingActivityHolder(Activity activity, Object callback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
    }

    /** Connects to Play Billing; purchases are checked once connected. */
    public final void startConnection() {
        // The client is built once per holder and reused, with this holder as its purchases
        // listener.
        if (this.billingClient == null) {
            this.billingClient = BillingClient.newBuilder(this.activity)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .setListener(this)
                    .build();
        }
        // When already connected, purchases are checked at once instead of connecting again.
        if (this.billingClient.isReady()) {
            this.queryPurchases();
            return;
        }
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Only a successful setup leads to a purchase query. A failed setup or a dropped
                // connection does nothing until startConnection or queryPurchases is called again.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    BillingActivityHolder.this.queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public final void setUp() {
        this.startConnection();
    }

    public final void init() {
        this.startConnection();
    }

    /** Asks Play for the one-time and subscription purchases; without a connection it connects. */
    public final void queryPurchases() {
        // Without a ready client this only starts connecting, and the query follows from the setup
        // callback, so callers need not connect first.
        if (this.billingClient == null || !this.billingClient.isReady()) {
            this.startConnection();
            return;
        }
        // The two queries answer separately and in either order, and each writes only its own
        // preference.
        this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    BillingActivityHolder.this.applyPurchases(purchases, false);
                }
            }
        });
        this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    BillingActivityHolder.this.applyPurchases(purchases, true);
                }
            }
        });
    }

    public final void refreshPurchases() {
        this.queryPurchases();
    }

    public final void refresh() {
        this.queryPurchases();
    }

    /**
     * Only purchased products count. A subscription query sets "subActive" to whether one is held;
     * the one-time products set "isAdRemoved". Unacknowledged purchases are acknowledged.
     */
    public final void applyPurchases(List<Purchase> purchases, boolean subscriptions) {
        // held ends true if any purchased item carries a product id of the queried type.
        boolean held = false;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending and other non-purchased states are skipped: they are neither
                // acknowledged nor counted.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                this.acknowledge(purchase);
                for (String product : purchase.getProducts()) {
                    // The conditional binds loosest, so subscriptions match only no_ads_monthly,
                    // and one-time purchases match no_ads or no_ads_full.
                    if (subscriptions ? "no_ads_monthly".equals(product) : "no_ads".equals(product) || "no_ads_full".equals(product)) {
                        held = true;
                    }
                }
            }
        }
        SharedPreferences prefs = this.context.getSharedPreferences("ads", Context.MODE_PRIVATE);
        // A subscription query writes its result either way, so a lapsed subscription clears
        // subActive. A one-time query only ever sets isAdRemoved to true, never back to false.
        if (subscriptions) {
            prefs.edit().putBoolean("subActive", held).apply();
        } else if (held) {
            prefs.edit().putBoolean("isAdRemoved", true).apply();
        }
        // The listener is told after each applied result, whether or not a product was held.
        this.notifyPurchaseState();
    }

    public final void acknowledge(Purchase purchase) {
        // Purchases already acknowledged, and a holder without a client, are left alone; the
        // acknowledgement's result is ignored.
        if (purchase.isAcknowledged() || this.billingClient == null) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        this.billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult result) {
            }
        });
    }

    /** A purchase made here (the Play flow's answer). */
    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Purchases from the purchase flow are applied as one-time products, so they can set
        // isAdRemoved but never subActive.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            this.applyPurchases(purchases, false);
        }
    }

    /** A purchase reported back by another screen, by product id. */
    public final void onPurchaseResult(String productId) {
        // Whatever product is named, all purchases are queried again.
        this.queryPurchases();
    }

    public final void notifyPurchaseState() {
        if (this.callback instanceof PurchaseStateListener) {
            ((PurchaseStateListener) this.callback).onPurchaseStateChanged(true);
        }
    }

    /** Once consent allows ads and the SDK is up, the screen's banner loads (ConsentCallback). */
    public final void loadAds() {
        // Nothing loads when CommonUtils reports ads removed or active, or when ActivityUtil does
        // not allow ad requests.
        if (CommonUtils.isAdRemovedOrActive(this.activity) || !ActivityUtil.canRequestAds(this.activity)) {
            return;
        }
        ActivityUtil.runWhenInitialized(this.activity, new Runnable() {
            @Override
            public void run() {
                // The callback may run later, so it is skipped for a screen that is no longer
                // alive by then.
                if (!ActivityUtil.isAlive(BillingActivityHolder.this.activity)) {
                    return;
                }
                if (BillingActivityHolder.this.callback instanceof ConsentCallback) {
                    ((ConsentCallback) BillingActivityHolder.this.callback).onConsentReady();
                }
                if (BillingActivityHolder.this.activity instanceof HomeActivity) {
                    BillingActivityHolder.this.loadInterstitial();
                }
            }
        });
    }

    public final void start() {
        this.loadAds();
    }

    public final void loadAd() {
        this.loadInterstitial();
    }

    public final void loadInterstitial() {
        // At most one interstitial is held or loading at a time, and none is loaded once
        // CommonUtils reports ads removed or active.
        if (this.interstitialAd != null || this.interstitialLoading || CommonUtils.isAdRemovedOrActive(this.activity)) {
            return;
        }
        this.interstitialLoading = true;
        InterstitialAd.load(this.activity, this.activity.getString(R.string._interstitial), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                BillingActivityHolder.this.interstitialLoading = false;
                // A loaded ad is kept wrapped until a screen takes it. A failed load only clears
                // the flag, so a later call retries.
                BillingActivityHolder.this.interstitialAd = new LoadedInterstitial(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                BillingActivityHolder.this.interstitialLoading = false;
            }
        });
    }

    /** Back on the screen: purchases are checked again and a used interstitial replaced. */
    public final void resume() {
        this.queryPurchases();
        // A new interstitial is requested only on HomeActivity once the ads SDK is ready;
        // loadInterstitial itself skips it while one is still held.
        if (this.activity instanceof HomeActivity && ActivityUtil.ready && ActivityUtil.canRequestAds(this.activity)) {
            this.loadInterstitial();
        }
    }
}
