/*
 * Runs one position calculation as a Producer. It calls d on the popup layout's F with the stored
 * density, anchor position, the layout's G and popup size. It writes the long result into the
 * shared LongHolder and returns Unit, so the caller reads the position from the holder, not from
 * the return value.
 */
package unnamed;

import androidx.compose.ui.window.PopupLayout;
import kotlin.Unit;

public final class PopupPositionCalculator implements Producer {

    public final LongHolder resultHolder;

    public final PopupLayout popupLayout;

    public final AnchorBounds density;
    public final long anchorPosition;
    public final long popupSize;

    @Override
    public final Object call() {
        long result = popupLayout
                .F
                .d(density, anchorPosition, this.popupLayout.G, popupSize);
        resultHolder.value = result;
        return Unit.INSTANCE;
    }

    public PopupPositionCalculator(LongHolder resultHolder, PopupLayout popupLayout, AnchorBounds density, long anchorPosition, long popupSize) {
        this.resultHolder = resultHolder;
        this.popupLayout = popupLayout;
        this.density = density;
        this.anchorPosition = anchorPosition;
        this.popupSize = popupSize;
    }
}
