/*
 * Redraws the plan rows from the shared selectedSku cell. It sets the selected state and radio
 * image of both rows so that exactly one shows as chosen, then rewrites the fine print and the pay
 * button's label for that plan. Apart from the references and prices captured at construction it
 * keeps no state, so each run gives the same result for the same selectedSku value.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the premium dialog's chosen plan: "no_ads_monthly" in selectedSku[0] is the monthly
 * subscription, anything else the lifetime purchase. Run once for the first selection and again
 * after each plan tap.
 */
public final class PlanSelector implements Runnable {
    public final PremiumDialogController controller;
    public final String[] selectedSku;
    public final View lifetimePlan;
    public final View monthlyPlan;
    public final ImageView lifetimeRadio;
    public final ImageView monthlyRadio;
    public final Button payButton;
    public final String monthlyPrice;
    public final TextView planFineText;
    public final String displayPrice;
    public final boolean hasDiscount;

    public PlanSelector(PremiumDialogController controller, String[] selectedSku, View lifetimePlan, View monthlyPlan,
                        ImageView lifetimeRadio, ImageView monthlyRadio, Button payButton, String monthlyPrice,
                        TextView planFineText, String displayPrice, boolean hasDiscount) {
        this.controller = controller;
        this.selectedSku = selectedSku;
        this.lifetimePlan = lifetimePlan;
        this.monthlyPlan = monthlyPlan;
        this.lifetimeRadio = lifetimeRadio;
        this.monthlyRadio = monthlyRadio;
        this.payButton = payButton;
        this.monthlyPrice = monthlyPrice;
        this.planFineText = planFineText;
        this.displayPrice = displayPrice;
        this.hasDiscount = hasDiscount;
    }

    @Override
    public final void run() {
        // A null selectedSku[0] counts as lifetime, because equals is called on the constant and
        // not on the array value.
        boolean monthly = "no_ads_monthly".equals(this.selectedSku[0]);
        this.lifetimePlan.setSelected(!monthly);
        this.monthlyPlan.setSelected(monthly);
        // The platform radio-button drawables show the on state for the chosen row and the off
        // state for the other.
        this.lifetimeRadio.setImageResource(monthly ? android.R.drawable.radiobutton_off_background : android.R.drawable.radiobutton_on_background);
        this.monthlyRadio.setImageResource(monthly ? android.R.drawable.radiobutton_on_background : android.R.drawable.radiobutton_off_background);
        if (monthly) {
            this.planFineText.setText("Billed monthly at " + this.monthlyPrice + ". Cancel anytime.");
            this.payButton.setText("Subscribe for " + this.monthlyPrice);
        } else {
            // hasDiscount changes only the lifetime fine print; the pay label always uses
            // displayPrice, so a displayPrice of 4.99 gives "Pay 4.99".
            this.planFineText.setText(this.hasDiscount ? "One-time payment at the offer price. No subscription." : "One-time payment. No subscription.");
            this.payButton.setText("Pay " + this.displayPrice);
        }
    }
}
