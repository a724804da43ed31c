/*
 * Stand-in for androidx.compose.runtime.Composer as the editor calls it (named methods): groups
 * always execute, remember slots are kept in call order, and no node tree is built.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public final class DrawScope {
    public final Activity activity;
    public final ArrayList slots = new ArrayList<>();
    public int slotIndex;
    public long compoundKeyHash;
    public boolean inserting;

    public DrawScope(Activity activity) {
        this.activity = activity;
    }

    public void startRestartGroup(int key) {
        this.compoundKeyHash = this.compoundKeyHash * 31 + key;
    }

    public UpdateScope endRestartGroup() {
        return new UpdateScope();
    }

    public void startReplaceGroup(int key) {
    }

    public void end(boolean node) {
    }

    public void skipToGroupEnd() {
    }

    public boolean shouldExecute(int parameter, boolean changed) {
        // Always true here, so no group is skipped as Compose would skip one.
        return true;
    }

    public boolean changedInstance(Object value) {
        return false;
    }

    public boolean changed(Object value) {
        // Always false, unlike Compose, which reports true when the value differs from its stored
        // slot.
        return false;
    }

    public boolean changed(float value) {
        return false;
    }

    public boolean changed(boolean value) {
        return false;
    }

    public Object rememberedValue() {
        if (this.slotIndex < this.slots.size()) {
            return this.slots.get(this.slotIndex++);
        }
        this.slots.add(EmptyMarker.INSTANCE);
        this.slotIndex++;
        return EmptyMarker.INSTANCE;
    }

    public void updateRememberedValue(Object value) {
        this.slots.set(this.slotIndex - 1, value);
    }

    public Size currentLocalMap() {
        return new Size();
    }

    public void startReusableNode() {
    }

    public void createNode(Object factory) {
    }

    public void useNode() {
    }

    public Object consume(Object local) {
        return new LocalTheme();
    }

    public long currentKey;

    public Size currentSize() {
        return new Size();
    }

    public void startNode() {
    }

    public void endNode(boolean reusable) {
    }
}
