/* Stand-in for the Mobile Ads SDK's RewardItem: what a shown rewarded ad grants. */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    public final int amount;
    public final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
