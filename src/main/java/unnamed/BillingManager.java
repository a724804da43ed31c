/*
 * Connects the app to the billing library and ties purchase state to whether ads are shown. The
 * constructor prepares a wait dialog and reads the stored ad state, and connect builds one
 * BillingClient with this object as its purchase listener. Product details come from two async
 * queries. purchase looks a product id up in the static mergedDetails list, which mergeDetails
 * builds from inAppDetails and subsDetails. Purchase updates flow through onPurchasesUpdated into
 * handlePurchase, which writes the isAdRemoved or subActive flag in the "ads" preferences; the
 * changed state then reaches the UI, and loadAdConfig either starts ads or reports their removal
 * to the callback.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.MobileAds;
import com.silky.studio.os13.lock.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class BillingManager implements PurchasesUpdatedListener {

    /**
     * Null until mergeDetails first runs; purchase treats null or empty as details not loaded yet
     * and queries them again.
     */
    public static ArrayList mergedDetails;
    public static ArrayList inAppDetails = new ArrayList<>();
    public static ArrayList subsDetails = new ArrayList<>();
    /**
     * Static weak reference to the latest instance, reset by the constructor and by handleRestart;
     * because it is weak, it does not keep the manager or its activity alive.
     */
    public static WeakReference instanceRef;
    public final BaseActivity activity;
    public BillingClient billingClient;
    public final BillingCallback callback;

    public final ProgressDialog progressDialog;
    /**
     * Cached result of CommonUtils.isAdRemovedOrActive, refreshed after each preference write and
     * checked first by purchase.
     */
    public boolean adsRemoved = false;
    public RetryPolicy retryPolicy;
    /**
     * One listener shared by every acknowledgePurchase call that handlePurchase makes.
     */
    public final AcknowledgeCallback acknowledgeListener = new AcknowledgeCallback(this, (byte) 2);

    public BillingManager(BaseActivity activity, BillingCallback callback) {
        this.activity = activity;
        this.callback = callback;
        ProgressDialog progressDialog = new ProgressDialog(activity);
        this.progressDialog = progressDialog;
        progressDialog.setProgressStyle(0);
        progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setTitle(R.string.label_loading);
        SharedPreferences prefs = activity.getSharedPreferences("ads", 0);
        this.adsRemoved = CommonUtils.isAdRemovedOrActive(activity);
        instanceRef = new WeakReference<>(this);
    }

    public final void connect() {
        // The client is built once and then reused, so the listener is registered a single time;
        // later calls only start the connection again.
        BillingClient client = this.billingClient;
        if (client == null) {
            client = BillingClient.newBuilder(this.activity)
                        .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                                .enableOneTimeProducts()
                                .build())
                        .setListener(this)
                        .build();
            this.billingClient = client;
        }
        // The connection result goes to ConnectionCallback, so nothing here waits for the client
        // to become ready.
        client.startConnection(new ConnectionCallback(this, (byte) 4));
    }

    /**
     * Starts the test-device config on a background thread named ads-config, then reads the ad
     * state again. When ads are still shown, it initializes the ads SDK and prepares ads;
     * otherwise it tells the callback that ads are removed. The config thread starts in both
     * cases.
     */
    public final void loadAdConfig() {
        List productList = Arrays.asList(new String[]{"YOUR_TEST_DEVICE_ID"});
        ArrayList deviceIds = new ArrayList<>();
        deviceIds.clear();
        if (productList != null) {
            deviceIds.addAll(productList);
        }
        TestDeviceConfig config = new TestDeviceConfig(deviceIds);
        new Thread(new ConfigTask(config, (byte) 2), "ads-config").start();
        BaseActivity activity = this.activity;
        activity.getSharedPreferences("ads", 0);
        boolean isAdsRemoved = CommonUtils.isAdRemovedOrActive(activity);
        this.adsRemoved = isAdsRemoved;
        if (!isAdsRemoved) {
            MobileAds.initialize(activity, null);
            ActivityUtil.prepareAds(activity, new AdsPreparedListener(this, (byte) 1));
        } else {
            this.callback.onAdsRemoved();
        }
    }

    /**
     * Synchronized so that two callers cannot interleave. The field is replaced by a fully built
     * new list rather than filled in place, with in-app entries before subscription entries.
     */
    public static synchronized void mergeDetails() {
        ArrayList list = new ArrayList<>(inAppDetails);
        list.addAll(subsDetails);
        mergedDetails = list;
    }

    /**
     * Picks the offer used to launch a subscription: the first offer whose id is null, otherwise
     * the first offer in the list, and null when the product has no offers. Example: offers
     * [promo, null-id] yield the second one; [promo1, promo2] yield promo1.
     */
    public static ProductDetails.SubscriptionOfferDetails getOfferDetails(ProductDetails productDetails) {
        List subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
        if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()) {
            Iterator it = subscriptionOfferDetails.iterator();
            while (it.hasNext()) {
                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) it.next();
                if (offer.getOfferId() == null) {
                    return offer;
                }
            }
            return (ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(0);
        }
        else {
            return null;
        }
    }

    public final void handlePurchase(Purchase purchase) {
        // Only purchases in state 1 (purchased) go further; every other state returns at once
        // without granting anything.
        if (purchase.getPurchaseState() != 1) {
            return;
        }
        boolean acknowledged = purchase.isAcknowledged();
        // Acknowledgement is asynchronous and its result goes to acknowledgeListener; the
        // entitlement below is granted without waiting for it.
        if (!acknowledged) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            this.billingClient.acknowledgePurchase(params, acknowledgeListener);
        }
        // Only the first product id decides. no_ads_full and no_ads set the permanent flag,
        // no_ads_monthly marks the subscription active, and any other id is ignored.
        if (!purchase.getProducts().isEmpty()) {
            String productId = (String) purchase.getProducts().get(0);
            if (!productId.equals("no_ads_full") && !productId.equals("no_ads")) {
                if (!productId.equals("no_ads_monthly")) {
                    return;
                }
                updateSubscription(true);
            } else {
                setAdsRemoved(true);
            }
        }
    }

    /**
     * Registers this instance as the current one again, then either refreshes owned purchases on a
     * ready client or reconnects.
     */
    public final void handleRestart() {
        instanceRef = new WeakReference<>(this);
        BillingClient client = this.billingClient;
        if (client != null && client.isReady()) {
            queryPurchases();
        } else {
            connect();
        }
    }

    /**
     * Stores subActive and reacts only to a real change. The write uses commit, which finishes
     * before the next read, so the after value reflects it. If isAdRemovedOrActive goes from true
     * to false, AdsStateNotifier runs on the UI thread with false and loadAdConfig brings ads
     * back; from false to true, only the notifier runs.
     */
    public final void updateSubscription(boolean value) {
        BaseActivity activity = this.activity;
        SharedPreferences prefs = activity.getSharedPreferences("ads", 0);
        // The same stored value means nothing to do and no notification.
        if (prefs.getBoolean("subActive", false) != value) {
            boolean before = CommonUtils.isAdRemovedOrActive(activity);
            prefs.edit().putBoolean("subActive", value).commit();
            boolean after = CommonUtils.isAdRemovedOrActive(activity);
            this.adsRemoved = after;
            if (after != before) {
                activity.runOnUiThread(new AdsStateNotifier(this, after, (byte) 0));
                if (!after) {
                    loadAdConfig();
                }
            }
        }
    }

    /**
     * The checks run in a fixed order, and each one ends the call when it fails. Ads already
     * removed shows an alert. A missing or unready client triggers connect, and the user must try
     * again. A failed services check shows its error dialog, and missing billing classes show a
     * toast. Only after all of these is skuId looked up in mergedDetails.
     */
    public final void purchase(String skuId) {
        ProductDetails details = null;
        BaseActivity activity = this.activity;
        if (this.adsRemoved) {
            String string = activity.getString(R.string.ads_already_removed);
            Log.e("InAppPurchase", "**** InAppPurchase Error: ".concat(String.valueOf(string)));
            String message = "Error: ".concat(String.valueOf(string));
            DialogBuilder builder = new DialogBuilder(activity, R.style.AppAlertDialog);
            DialogParams params = (DialogParams) builder.params;
            params.message = message;
            params.positiveText = params.context.getText(R.string.ui_ok);
            params.positiveListener = null;
            Log.d("InAppPurchase", "Showing alert dialog: ".concat(message));
            builder.create();
            // Dialogs are shown only while the activity is not finishing, so no window is shown
            // for a closing activity.
            if (!activity.isFinishing()) {
                builder.show();
            }
            return;
        }
        BillingClient client = this.billingClient;
        if (client == null || !client.isReady()) {
            connect();
            return;
        }
        try {
            PlayServicesChecker checker = PlayServicesChecker.INSTANCE;
            int responseCode = checker.checkAvailability(activity, PlayServicesVersion.MIN_VERSION);
            if (responseCode != 0) {
                Dialog dialog = checker.createErrorDialog(activity, responseCode, 0, null);
                if (dialog != null && !activity.isFinishing()) {
                    dialog.show();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // make sure the billing library classes are present
        try {
            Class.forName("com.android.billingclient.api.zzce");
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            return;
        }
        // A null or empty list means the detail queries have not answered yet; the fall-through at
        // the end shows a connection message and queries again.
        if (mergedDetails != null && !mergedDetails.isEmpty() && this.billingClient != null) {
            try {
                ArrayList candidates = mergedDetails;
                int size = candidates.size();
                int index = 0;
                // Linear search by product id; the first match wins, and no match leads to the
                // generic error toast.
                while (index < size) {
                    ProductDetails candidate = (ProductDetails) candidates.get(index);
                    index++;
                    if (candidate.getProductId().equals(skuId)) {
                        details = candidate;
                        break;
                    }
                }
                if (details != null) {
                    if (DeviceUtils.isPurchaseBlocked()) {
                        Toast.makeText(activity, R.string.msg_purchases_are_not_available_on_this_devi, Toast.LENGTH_LONG).show();
                        return;
                    }
                    ArrayList<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details);
                    // Subscriptions need an offer token from getOfferDetails, and a product with
                    // no offers stops here; in-app products launch with their details alone.
                    if ("subs".equals(details.getProductType())) {
                        ProductDetails.SubscriptionOfferDetails offer = getOfferDetails(details);
                        if (offer == null) {
                            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            return;
                        }
                        paramsBuilder.setOfferToken(offer.getOfferToken());
                    }
                    paramsList.add(paramsBuilder.build());
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(paramsList)
                            .build();
                    // The outcome arrives later in onPurchasesUpdated, not here.
                    this.billingClient.launchBillingFlow(activity, flowParams);
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                return;
            } catch (Exception e) {
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                e.printStackTrace();
                return;
            }
        }
        // Reached when no details are loaded; queryProductDetails refills them for a later
        // attempt.
        Toast.makeText(activity, activity.getString(R.string.check_internet_try_again), Toast.LENGTH_LONG).show();
        queryProductDetails();
    }

    /**
     * Sends two independent async queries, because the billing library does not accept mixed
     * product types in one list: no_ads_full and no_ads as in-app products, and no_ads_monthly as
     * a subscription. Their callbacks may answer in either order. billingClient must already be
     * built by connect.
     */
    public final void queryProductDetails() {
        ArrayList<QueryProductDetailsParams.Product> inAppProducts = new ArrayList<>();
        String fullId = "no_ads_full";
        String inAppType = "inapp";
        QueryProductDetailsParams.Product productParam = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(fullId)
                .setProductType(inAppType)
                .build();
        inAppProducts.add(productParam);
        final String noAdsId = "no_ads";
        QueryProductDetailsParams.Product param = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(noAdsId)
                .setProductType(inAppType)
                .build();
        inAppProducts.add(param);
        QueryProductDetailsParams inAppQuery = QueryProductDetailsParams.newBuilder()
                .setProductList(inAppProducts)
                .build();
        BillingClient billingClient2 = this.billingClient;
        InAppDetailsCallback inAppDetailsCallback = new InAppDetailsCallback((byte) 15);
        billingClient2.queryProductDetailsAsync(inAppQuery, inAppDetailsCallback);
        String monthlyId = "no_ads_monthly";
        String subsType = "subs";
        ArrayList<QueryProductDetailsParams.Product> subsProducts = new ArrayList<>();
        param = QueryProductDetailsParams.Product.newBuilder().setProductId(monthlyId).setProductType(subsType).build();
        subsProducts.add(param);
        QueryProductDetailsParams subsQuery = QueryProductDetailsParams.newBuilder().setProductList(subsProducts).build();
        BillingClient billingClient = this.billingClient;
        SubsDetailsCallback subsDetailsCallback = new SubsDetailsCallback((byte) 15);
        billingClient.queryProductDetailsAsync(subsQuery, subsDetailsCallback);
    }

    /**
     * Asks for owned subscriptions and owned in-app purchases in two async calls with separate
     * callbacks, and neither call waits for the other. billingClient must already be built.
     */
    public final void queryPurchases() {
        QueryPurchasesParams param = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        BillingClient billingClient2 = this.billingClient;
        SubscriptionCallback subscriptionCallback = new SubscriptionCallback(this);
        billingClient2.queryPurchasesAsync(param, subscriptionCallback);
        param = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        BillingClient billingClient3 = this.billingClient;
        InAppCallback inAppCallback = new InAppCallback(this, (byte) 3);
        billingClient3.queryPurchasesAsync(param, inAppCallback);
    }

    /**
     * The isAdRemoved flag is written only while it is still false, so it is never cleared here,
     * and a false argument after true changes nothing. apply updates the in-memory preferences at
     * once, so the isAdRemovedOrActive read below already sees the new value.
     */
    public final void setAdsRemoved(boolean value) {
        BaseActivity activity = this.activity;
        boolean before = CommonUtils.isAdRemovedOrActive(activity);
        SharedPreferences.Editor edit = activity.getSharedPreferences("ads", 0).edit();
        if (!activity.getSharedPreferences("ads", 0).getBoolean("isAdRemoved", false)) {
            edit.putBoolean("isAdRemoved", value);
            edit.apply();
            this.adsRemoved = value;
        }
        boolean isAdsRemoved = CommonUtils.isAdRemovedOrActive(activity);
        this.adsRemoved = isAdsRemoved;
        // Notifies only on a real change, but loadAdConfig runs on every call and either starts
        // ads or reports their removal.
        if (isAdsRemoved != before) {
            activity.runOnUiThread(new AdsStateNotifier(this, isAdsRemoved, (byte) 1));
        }
        loadAdConfig();
    }

    /** A purchase restore has answered: the wait dialog, if up, goes away. */
    public final void onRestoreFinished() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Loads an interstitial only when ActivityUtil.canRequestAds allows it; the ad unit id comes
     * from a string resource and the result goes to InterstitialCallback.
     */
    public final void showInterstitial() {
        BaseActivity activity = this.activity;
        if (!ActivityUtil.canRequestAds(activity)) {
            return;
        }
        InterstitialLoader.load(
                activity,
                activity.getString(R.string._interstitial),
                new AdRequestParams(new AdRequestBuilder((byte) 1)),
                new InterstitialCallback(this, (byte) 0)
        );
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        int responseCode = result.getResponseCode();
        // Only response code 0 with a non-null list is processed; errors and user cancellations
        // produce no message here.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                handlePurchase(purchase);
            }
        }
    }
}
