package unnamed;

import android.view.View;

/** Picks the premium dialog's lifetime plan: its sku and price go to the pay button's shared arrays. */
public final class LifetimeClickListener implements View.OnClickListener {
    public final String[] selectedSku;
    public final String sku;
    public final String[] selectedPrice;
    public final String price;
    public final PlanSelector planSelector;

    public LifetimeClickListener(String[] selectedSku, String sku, String[] selectedPrice, String price, PlanSelector planSelector) {
        this.selectedSku = selectedSku;
        this.sku = sku;
        this.selectedPrice = selectedPrice;
        this.price = price;
        this.planSelector = planSelector;
    }

    @Override
    public final void onClick(View view) {
        this.selectedSku[0] = this.sku;
        this.selectedPrice[0] = this.price;
        this.planSelector.run();
    }
}
