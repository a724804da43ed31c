/*
 * Stand-in for androidx.compose.runtime.Composer as the picker content calls it (obfuscated names):
 * every group executes, remember slots are kept in call order, and the activity is where the
 * content's views go.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public final class pq1 {
    public final Activity activity;
    public final ArrayList slots = new ArrayList<>();
    public int slotIndex;

    public pq1(Activity activity) {
        this.activity = activity;
    }

    /** shouldExecute: this stand-in never skips. */
    public boolean N(int parameter, boolean changed) {
        return true;
    }

    /** skipToGroupEnd. */
    public void Q() {
    }

    /** changedInstance: a new instance since the last pass. */
    public boolean h(Object value) {
        return false;
    }

    /** rememberedValue: the next slot's value, or the empty marker on the first pass. */
    public Object K() {
        if (this.slotIndex < this.slots.size()) {
            return this.slots.get(this.slotIndex++);
        }
        this.slots.add(EmptyMarker.INSTANCE);
        this.slotIndex++;
        return EmptyMarker.INSTANCE;
    }

    /** updateRememberedValue: fills the slot just read. */
    public void e0(Object value) {
        this.slots.set(this.slotIndex - 1, value);
    }
}
