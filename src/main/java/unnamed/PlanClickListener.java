/*
 * Writes the monthly SKU and price into one-element arrays shared with PlanSelector, then runs the
 * selector to redraw the plan rows and the pay button.
 */
package unnamed;

import android.view.View;

/** Picks the premium dialog's monthly plan ("no_ads_monthly") for the pay button. */
public final class PlanClickListener implements View.OnClickListener {
    public final String[] selectedSku;
    public final String[] selectedPrice;
    public final String monthlyPrice;
    public final PlanSelector planSelector;

    public PlanClickListener(String[] selectedSku, String[] selectedPrice, String monthlyPrice, PlanSelector planSelector) {
        this.selectedSku = selectedSku;
        this.selectedPrice = selectedPrice;
        this.monthlyPrice = monthlyPrice;
        this.planSelector = planSelector;
    }

    @Override
    public final void onClick(View view) {
        // The arrays act as mutable cells: writing index 0 is what makes the choice visible to
        // every other holder of the same array.
        this.selectedSku[0] = "no_ads_monthly";
        this.selectedPrice[0] = this.monthlyPrice;
        this.planSelector.run();
    }
}
