/*
 * Builds and shows a purchase dialog that offers a one-time product, an optional subscription plan
 * and, when configured, a 24-hour unlock earned by watching rewarded ads. The constructor uses a
 * first-shown timestamp in default SharedPreferences to decide whether the one-hour offer still
 * runs, then derives the discount and prices from the billing product list. showDialog wires
 * views, plan listeners, the countdown and a BillingManager to those fields. The timer, dialog and
 * reward views are kept as fields so dismissDialog, unlockTheme and updateRewardText can reach
 * them later.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;
import com.talvelor.activites.ThemePreviewActivity;
import com.silky.studio.os13.lock.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

/**
 * Offer state and prices are fixed once in the constructor from BillingManager.mergedDetails;
 * showDialog only reads them. Without product details the prices stay empty and the currency stays
 * "USD".
 */
public final class PremiumDialogController {
    public final Activity activity;
    /**
     * The reward section is shown only when this is non-empty, and it also keys the watched-ad
     * count.
     */
    public String adUnitId;
    public TextView rewardProgressText;
    public Button watchAdButton;
    public AlertDialogHost dialog = null;
    /**
     * Non-null only while a countdown started by showDialog exists; dismissDialog or a later
     * showDialog without an offer cancels and clears it.
     */
    public OfferCountdownTimer timer = null;
    public String themeTitle = null;
    /**
     * When set, it runs after an unlock instead of the ThemePreviewActivity refresh, and it also
     * enables the reward section on other activities.
     */
    public Runnable onUnlock = null;
    public String offerPrice = "";
    public String regularPrice = "";
    /**
     * Stays USD only when neither product supplies a currency code.
     */
    public String currency = "USD";
    /**
     * True while less than one hour has passed since the stored first-shown time.
     */
    public boolean offerActive = false;
    public int discountPercent = 0;
    /**
     * Either "offer" or empty after construction; empty means no discount is shown.
     */
    public String discountSource = "";
    /**
     * Inserted into the reward prompt, as in "unlock this theme".
     */
    public String itemType = "theme";

    public PremiumDialogController(Activity activity) {
        this.activity = activity;
        // A stored 0 counts as never shown, so the first construction records the current time and
        // starts the offer.
        long firstShown = PreferenceManager.getDefaultSharedPreferences(activity).getLong("premium_dialog_first_shown", 0L);
        if (firstShown == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            if (activity != null) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
                edit.putLong("premium_dialog_first_shown", currentTimeMillis);
                edit.apply();
            }
            this.offerActive = true;
            Log.d("PremiumFeaturesDialog", "First time showing dialog - offer activated, timestamp saved: " + currentTimeMillis);
        } else {
            // Example: first shown 25 minutes ago gives an elapsed time of 1,500,000 ms, which is
            // under one hour, so the offer stays active and the log reports 35 minutes remaining.
            long elapsed = System.currentTimeMillis() - firstShown;
            long elapsedSeconds = elapsed / 1000;
            // The offer stays active for one hour after the first display
            if (elapsed < 3600000) {
                this.offerActive = true;
                Log.d("PremiumFeaturesDialog", "Offer still active - elapsed: " + (elapsedSeconds / 60) + " minutes, remaining: " + ((3600000 - elapsed) / 1000 / 60) + " minutes");
            } else {
                this.offerActive = false;
                Log.d("PremiumFeaturesDialog", "Offer EXPIRED - elapsed: " + (elapsedSeconds / 60) + " minutes");
            }
        }
        int discount = 0;
        if (this.offerActive) {
            // Only two one-time products matter here: no_ads_full supplies the full price and
            // no_ads the offer price, both in micros; a product without one-time details leaves
            // its price at 0.
            ArrayList products = BillingManager.mergedDetails;
            long fullPriceMicros = 0;
            long offerPriceMicros = 0;
            if (products != null) {
                for (Object item : products) {
                    ProductDetails productDetails = (ProductDetails) item;
                    if ("no_ads_full".equals(productDetails.getProductId())) {
                        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                        if (oneTimePurchaseOfferDetails != null) {
                            fullPriceMicros = oneTimePurchaseOfferDetails.getPriceAmountMicros();
                        }
                    } else if ("no_ads".equals(productDetails.getProductId())) {
                        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                        if (oneTimePurchaseOfferDetails != null) {
                            offerPriceMicros = oneTimePurchaseOfferDetails.getPriceAmountMicros();
                        }
                    }
                }
            }
            // An offer price at or above a positive full price gives 0, and a missing full or
            // offer price gives the fixed 17. Otherwise the saving is rounded to a percentage:
            // full 310,000,000 and offer 199,000,000 micros give 111/310 × 100 = 35.8, stored as
            // 36.
            discount = (fullPriceMicros <= 0 || offerPriceMicros < fullPriceMicros) ? (fullPriceMicros <= 0 || offerPriceMicros <= 0) ? 17 : (int) Math.round((double) (fullPriceMicros - offerPriceMicros) / fullPriceMicros * 100.0d) : 0;
        }
        // A zero result, including every case where the offer has expired, leaves the dialog
        // without a discount.
        if (discount > 0) {
            this.discountSource = "offer";
            this.discountPercent = discount;
        } else {
            this.discountSource = "";
            this.discountPercent = 0;
        }
        ArrayList products = BillingManager.mergedDetails;
        if (products != null && !products.isEmpty()) {
            String sku = "";
            // The code above limits discountSource to "offer" or empty, so a discount looks up
            // no_ads and no discount skips the discounted-price lookup.
            if (!this.discountSource.isEmpty()) {
                sku = "offer".equals(this.discountSource) ? "no_ads" : "no_ads_full";
            }
            if (!sku.isEmpty()) {
                for (Object item : BillingManager.mergedDetails) {
                    ProductDetails productDetails = (ProductDetails) item;
                    // Only the first product with a matching id is used; the loop stops there even
                    // if that product has no one-time details.
                    if (productDetails.getProductId().equals(sku)) {
                        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                        if (oneTimePurchaseOfferDetails != null) {
                            String formattedPrice = oneTimePurchaseOfferDetails.getFormattedPrice();
                            this.offerPrice = formattedPrice;
                            this.currency = oneTimePurchaseOfferDetails.getPriceCurrencyCode();
                            Log.d("PremiumFeaturesDialog", "Discounted price loaded (" + sku + "): " + formattedPrice);
                        }
                        break;
                    }
                }
            }
            // The regular price is loaded whether or not a discount applies, because showDialog
            // strikes it through beside the offer.
            for (Object item : BillingManager.mergedDetails) {
                ProductDetails productDetails = (ProductDetails) item;
                if (productDetails.getProductId().equals("no_ads_full")) {
                    ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                    if (oneTimePurchaseOfferDetails != null) {
                        String formattedPrice = oneTimePurchaseOfferDetails.getFormattedPrice();
                        this.regularPrice = formattedPrice;
                        // A currency already taken from the discounted product is kept; the
                        // regular product's code only replaces the initial USD.
                        if (this.currency.equals("USD")) {
                            this.currency = oneTimePurchaseOfferDetails.getPriceCurrencyCode();
                        }
                        Log.d("PremiumFeaturesDialog", "Regular price loaded: ".concat(String.valueOf(formattedPrice)));
                    }
                    break;
                }
            }
        }
        Log.d("PremiumFeaturesDialog", "Initialization complete - bestDiscountSource: " + this.discountSource + ", bestDiscountPercentage: " + this.discountPercent + ", offerPrice: " + this.offerPrice + ", regularPrice: " + this.regularPrice);
    }

    /**
     * Cancels the countdown and dismisses the dialog in separate try blocks, so a failure in the
     * first still lets the second run; the dialog field is cleared only if the dialog was showing.
     */
    public final void dismissDialog() {
        try {
            OfferCountdownTimer offerCountdownTimer = this.timer;
            if (offerCountdownTimer != null) {
                offerCountdownTimer.cancel();
                this.timer = null;
            }
        } catch (Exception e) {
            Log.e("PremiumFeaturesDialog", "Error canceling timer in dismiss: " + e.getMessage());
        }
        try {
            AlertDialogHost alertDialogHost = this.dialog;
            if (alertDialogHost != null && alertDialogHost.isShowing()) {
                this.dialog.dismiss();
                this.dialog = null;
            }
        } catch (Exception e) {
            Log.e("PremiumFeaturesDialog", "Error dismissing dialog in dismiss: " + e.getMessage());
        }
    }

    public final boolean isDialogShowing() {
        AlertDialogHost alertDialogHost = this.dialog;
        return alertDialogHost != null && alertDialogHost.isShowing();
    }

    /**
     * When unlocked is true, shows a toast, closes the dialog and then runs onUnlock or refreshes
     * a ThemePreviewActivity's apply button. Otherwise it refreshes the reward text and either
     * shows the next rewarded ad or, without one, a no-ad toast. Nothing happens once the activity
     * is finishing or destroyed.
     */
    public final void unlockTheme(boolean adAvailable, boolean unlocked) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (unlocked) {
            String title = this.themeTitle;
            // A null title falls back to "Theme", giving the toast "Theme unlocked for 24 hours".
            if (title == null) {
                title = "Theme";
            }
            Toast.makeText(activity, title.concat(" unlocked for 24 hours"), Toast.LENGTH_LONG).show();
            dismissDialog();
            Runnable runnable = this.onUnlock;
            if (runnable != null) {
                runnable.run();
                return;
            } else {
                if (activity instanceof ThemePreviewActivity) {
                    ((ThemePreviewActivity) activity).updateApplyButtonText();
                    return;
                }
                return;
            }
        }
        if (adAvailable) {
            updateRewardText();
            // Uses callback mode 1, unlike the mode 0 that showDialog uses for its first ad
            // request.
            AdRewardManager.showRewardedAd(activity, new AdLoadCallback(this, (byte) 1));
        } else {
            updateRewardText();
            Toast.makeText(activity, R.string.msg_no_ad_available, Toast.LENGTH_SHORT).show();
        }
    }

    public final void showDialog() {
        Activity activity = this.activity;
        // The holder's target holds the dialog parameters; the inflated layout must be set as
        // their custom view before createDialog runs.
        RatingHolder holder = new RatingHolder(activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_premium_features, null);
        DialogParams dialogParams = (DialogParams) holder.target;
        dialogParams.customView = inflate;
        ImageView closeButton = (ImageView) inflate.findViewById(R.id.iv_close);
        Button payButton = (Button) inflate.findViewById(R.id.btn_pay_now);
        LinearLayout timerSection = (LinearLayout) inflate.findViewById(R.id.ll_timer_section);
        TextView timerText = (TextView) inflate.findViewById(R.id.tv_timer);
        TextView originalPriceText = (TextView) inflate.findViewById(R.id.tv_original_price);
        TextView discountedPriceText = (TextView) inflate.findViewById(R.id.tv_discounted_price);
        String regular = this.regularPrice;
        // Without a loaded regular price the text falls back to "Rs 310".
        if (regular.isEmpty()) {
            regular = "Rs 310";
        }
        boolean hasDiscount = !this.discountSource.isEmpty();
        int percent = this.discountPercent;
        String displayPrice = "";
        if (hasDiscount) {
            displayPrice = this.offerPrice;
            // With no loaded discounted price, the offer source uses "Rs 199", and any other
            // source derives a price from the regular text and the percentage.
            if (displayPrice.isEmpty()) {
                if ("offer".equals(this.discountSource)) {
                    displayPrice = "Rs 199";
                } else {
                    int parsedPrice;
                    try {
                        // Strips every non-digit, so "Rs 310" parses as 310; text with no digits
                        // throws and falls back to 310.
                        parsedPrice = Integer.parseInt(regular.replaceAll("[^0-9]", ""));
                    } catch (Exception e) {
                        Log.e("PremiumFeaturesDialog", "Error parsing regular price: " + e.getMessage());
                        parsedPrice = 310;
                    }
                    // Example: 36 percent off 310 gives round(0.64 × 310) = round(198.4) = 198,
                    // prefixed "Rs " when the regular text contains "Rs" and "$" otherwise.
                    displayPrice = StringUtils.formatPrice((int) Math.round((1.0d - (percent / 100.0d)) * parsedPrice), regular.contains("Rs") ? "Rs " : "$");
                }
            }
        }
        // The lifetime SKU is no_ads under the offer and no_ads_full otherwise, and it is the
        // initial selection for the pay button.
        String sku = (hasDiscount && "offer".equals(this.discountSource)) ? "no_ads" : "no_ads_full";
        if (!hasDiscount) {
            displayPrice = regular;
        }
        Log.d("PremiumFeaturesDialog", "SKU to use: " + sku + " (bestDiscountSource: " + this.discountSource + ")");
        TextView planFineText = (TextView) inflate.findViewById(R.id.tv_plan_fine);
        TextView offerTitleText = (TextView) inflate.findViewById(R.id.tv_offer_title);
        TextView lifetimeBadge = (TextView) inflate.findViewById(R.id.tv_lifetime_badge);
        View lifetimePlan = inflate.findViewById(R.id.ll_plan_lifetime);
        View monthlyPlan = inflate.findViewById(R.id.ll_plan_monthly);
        ImageView lifetimeRadio = (ImageView) inflate.findViewById(R.id.iv_radio_lifetime);
        ImageView monthlyRadio = (ImageView) inflate.findViewById(R.id.iv_radio_monthly);
        TextView monthlyPriceText = (TextView) inflate.findViewById(R.id.tv_monthly_price);
        TextView restoreText = (TextView) inflate.findViewById(R.id.tv_restore);
        discountedPriceText.setText(displayPrice);
        discountedPriceText.setVisibility(View.VISIBLE);
        // Only a discount shows the regular price beside the displayed one and fills the lifetime
        // badge with the percentage.
        if (hasDiscount) {
            originalPriceText.setText(regular);
            // Strike through the regular price
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | 16);
            originalPriceText.setVisibility(View.VISIBLE);
            discountedPriceText.setTextColor(activity.getColor(R.color.gp_offer_price));
            lifetimeBadge.setText(activity.getString(R.string.gp_percent_off, Integer.valueOf(percent)));
            lifetimeBadge.setBackgroundResource(R.drawable.gp_badge_offer);
            lifetimeBadge.setTextColor(activity.getColor(R.color.gp_offer_text));
        } else {
            originalPriceText.setVisibility(View.GONE);
        }
        if ("offer".equals(this.discountSource)) {
            timerSection.setVisibility(View.VISIBLE);
            offerTitleText.setText(activity.getString(R.string.gp_offer_title, Integer.valueOf(percent)));
            // Remaining time is recomputed from the stored timestamp rather than from offerActive:
            // a dialog first shown 20 minutes ago leaves 2,400,000 ms for the countdown.
            long firstShown = PreferenceManager.getDefaultSharedPreferences(activity).getLong("premium_dialog_first_shown", 0L);
            long remaining = Math.max(0L, 3600000L - (System.currentTimeMillis() - firstShown));
            // An offer that has already run out shows 00:00 and starts no timer.
            if (remaining <= 0) {
                timerText.setText("00:00");
            } else {
                OfferCountdownTimer offerCountdownTimer = new OfferCountdownTimer(this, remaining, timerText);
                this.timer = offerCountdownTimer;
                offerCountdownTimer.start();
            }
        } else {
            timerSection.setVisibility(View.GONE);
            // Cancels any countdown left over from an earlier showDialog.
            OfferCountdownTimer offerCountdownTimer = this.timer;
            if (offerCountdownTimer != null) {
                offerCountdownTimer.cancel();
                this.timer = null;
            }
        }
        String monthlyPrice = null;
        ArrayList products = BillingManager.mergedDetails;
        if (products != null) {
            for (Object item : products) {
                ProductDetails productDetails = (ProductDetails) item;
                if ("no_ads_monthly".equals(productDetails.getProductId())) {
                    // Takes the formatted price of the last pricing phase in the chosen
                    // subscription offer; the loop stops at the first no_ads_monthly product even
                    // when it yields no price.
                    ProductDetails.SubscriptionOfferDetails subscriptionOffer = BillingManager.getOfferDetails(productDetails);
                    if (subscriptionOffer != null && !subscriptionOffer.getPricingPhases().getPricingPhaseList().isEmpty()) {
                        List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOffer.getPricingPhases().getPricingPhaseList();
                        monthlyPrice = pricingPhaseList.get(pricingPhaseList.size() - 1).getFormattedPrice();
                    }
                    break;
                }
            }
        }
        // Without a monthly price, the monthly plan keeps the visibility its layout gives it.
        if (monthlyPrice != null) {
            monthlyPriceText.setText(monthlyPrice);
            monthlyPlan.setVisibility(View.VISIBLE);
        }
        // Shared between the listeners so the chosen plan is seen by the purchase button
        String[] selectedSku = {sku};
        String[] selectedPrice = {displayPrice};
        PlanSelector planSelector = new PlanSelector(this, selectedSku, lifetimePlan, monthlyPlan, lifetimeRadio, monthlyRadio, payButton, monthlyPrice, planFineText, displayPrice, hasDiscount);
        lifetimePlan.setOnClickListener(new LifetimeClickListener(selectedSku, sku, selectedPrice, displayPrice, planSelector));
        monthlyPlan.setOnClickListener(new PlanClickListener(selectedSku, selectedPrice, monthlyPrice, planSelector));
        // Applies the initial plan selection once, before any click.
        planSelector.run();
        Reference activityRef = BillingManager.instanceRef;
        BillingManager billingManager = null;
        // An existing BillingManager is reused only while its activity is neither finishing nor
        // destroyed.
        BillingManager instance = activityRef != null ? (BillingManager) activityRef.get() : null;
        if (instance != null && !instance.activity.isFinishing() && !instance.activity.isDestroyed()) {
            billingManager = instance;
        }
        // Pay and restore go through the live BillingManager: a screen without one connects its own.
        if (billingManager == null && activity instanceof BaseActivity) {
            billingManager = new BillingManager((BaseActivity) activity, new BillingCallback(activity, (byte) 14));
            billingManager.connect();
        }
        // The restore link appears only when a BillingManager is available.
        if (billingManager != null) {
            restoreText.setVisibility(View.VISIBLE);
            restoreText.setOnClickListener(new RestoreClickListener((byte) 2));
        }
        View rewardSection = inflate.findViewById(R.id.ll_reward_section);
        this.watchAdButton = (Button) inflate.findViewById(R.id.btn_watch_ad);
        TextView progressText = this.rewardProgressText = (TextView) inflate.findViewById(R.id.tv_reward_progress);
        // If any of the three reward views is missing from the layout, the section is neither
        // shown nor hidden here.
        if (rewardSection != null && this.watchAdButton != null && progressText != null) {
            String adUnitId = this.adUnitId;
            // The section needs an ad unit id and either a ThemePreviewActivity or an onUnlock
            // action; the first rewarded ad is requested immediately with callback mode 0.
            if (adUnitId != null && !adUnitId.isEmpty() && (activity instanceof ThemePreviewActivity || this.onUnlock != null)) {
                rewardSection.setVisibility(View.VISIBLE);
                updateRewardText();
                AdRewardManager.showRewardedAd(activity, new AdLoadCallback(this, (byte) 0));
                this.watchAdButton.setOnClickListener(new PremiumDialogClickListener(this, (byte) 1));
                // The long-click listener is attached only in debuggable builds.
                if (CommonUtils.isDebuggable(activity)) {
                    this.watchAdButton.setOnLongClickListener(new LongClickListener(this));
                }
            } else {
                rewardSection.setVisibility(View.GONE);
            }
        }
        closeButton.setOnClickListener(new PremiumDialogClickListener(this, (byte) 0));
        payButton.setOnClickListener(new PurchaseClickListener(this, selectedSku, selectedPrice, (byte) 1));
        // The field is set before showing, so dismissDialog and isDialogShowing can reach the
        // dialog even if show fails.
        this.dialog = holder.createDialog();
        if (this.dialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so only the custom layout draws the dialog's
            // background.
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        this.dialog.setOnDismissListener(new DismissListener(this, (byte) 1));
        try {
            // Showing is skipped for a finishing or destroyed activity, and any exception from
            // show is logged rather than thrown.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                this.dialog.show();
            }
        } catch (Exception e) {
            Log.e("PremiumFeaturesDialog", "Error showing dialog: " + e.getMessage());
        }
    }

    /**
     * Returns at once until showDialog has bound both the button and the progress text.
     */
    public final void updateRewardText() {
        if (this.watchAdButton == null || this.rewardProgressText == null) {
            return;
        }
        int watchedCount = AdRewardManager.getWatchedCount(this.activity, this.adUnitId);
        TextView textView = this.rewardProgressText;
        // Example: one watched ad gives "Watched 1 of 2 ads · 1 more to unlock for 24 hours"; zero
        // gives the generic prompt naming itemType.
        if (watchedCount > 0) {
            StringBuilder sb = new StringBuilder("Watched ");
            sb.append(watchedCount);
            sb.append(" of 2 ads \u00b7 ");
            sb.append(2 - watchedCount);
            sb.append(" more to unlock for 24 hours");
            textView.setText(sb.toString());
        } else {
            textView.setText("Watch 2 ads to unlock this " + this.itemType + " for 24 hours");
        }
        // The button text shows whether a rewarded ad is ready at this moment.
        this.watchAdButton.setText(AdRewardManager.isAdReady() ? "Watch ad to unlock for 24 hours" : "Loading ad\u2026");
    }
}
