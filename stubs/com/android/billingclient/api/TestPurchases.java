/* Test hook of the Play Billing stand-in: the only way a purchase comes to exist. Nothing in the app
 * calls it; a test does. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TestPurchases {

    /** What queryPurchasesAsync reports and acknowledgePurchase marks. */
    static final List<Purchase> purchases = new CopyOnWriteArrayList<>();
    /** The product of each purchase flow launched, in order, for a test to read; every flow ends USER_CANCELED. */
    public static final List<String> launchedFlows = new CopyOnWriteArrayList<>();
    /** Connected clients, whose PurchasesUpdatedListener hears of new test purchases. */
    static final List<BillingClient> clients = new CopyOnWriteArrayList<>();

    private TestPurchases() {}

    /**
     * Replaces the owned purchases and hands them, as an OK update, to the listener of every
     * connected client (on the main looper). An empty list takes them all back.
     */
    public static void setTestPurchases(List<Purchase> list) {
        purchases.clear();
        purchases.addAll(list);
        if (list.isEmpty()) {
            return;
        }
        final List<Purchase> update = new ArrayList<>(list);
        for (final BillingClient client : clients) {
            if (client.listener == null) {
                continue;
            }
            BillingClient.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    client.listener.onPurchasesUpdated(BillingResult.of(BillingClient.BillingResponseCode.OK, ""), update);
                }
            });
        }
    }
}
