/* Stand-in for com.google.android.material.carousel.CarouselLayoutManager: laid out as a horizontal list. */
package com.google.android.material.carousel;

public class CarouselLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public CarouselLayoutManager() {
        super(androidx.recyclerview.widget.RecyclerView.HORIZONTAL);
    }

    /** Refreshes the item sizes: asks the list for a new layout. */
    public void i1() {
        setOrientation(androidx.recyclerview.widget.RecyclerView.HORIZONTAL);
    }
}
