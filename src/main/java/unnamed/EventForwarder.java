/*
 * Receives load events and reposts them to the host's Handler, after converting each item into the
 * form the host uses. resolveSession checks the item against the tracker's active items and
 * re-keys it with the tracker's uid. Events for items that are not active are dropped. Each
 * callback builds a task holding this forwarder, the resolved pair and the event data, so the host
 * handles events on its handler's thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;

public final class EventForwarder implements LoadEventListener, SessionEventListener {
    public final PlaybackHost host;
    public final SourceEntry tracker;

    public EventForwarder(PlaybackHost host, SourceEntry tracker) {
        this.host = host;
        this.tracker = tracker;
    }

    /**
     * Returns the entry's index paired with the re-keyed item. A null item passes through as
     * (index, null). A non-null item whose sequence matches no active item gives null. Matching
     * compares sequence only, and the new key pairs the entry uid with the item's original key.
     */
    public final Pair resolveSession(Item item) {
        SourceEntry entry = this.tracker;
        Item resolved = null;
        if (item != null) {
            ArrayList activeItems = entry.activeItems;
            for (int i = 0; i < activeItems.size(); i++) {
                if (((Item) activeItems.get(i)).sequence == item.sequence) {
                    resolved = item.withKey(Pair.create(entry.uid, item.key));
                    break;
                }
            }
            if (resolved == null) {
                return null;
            }
        }
        return Pair.create(entry.index, resolved);
    }

    @Override
    public final void onLoadStarted(int index, Item item, LoadInfo info, LoadData data, int count) {
        // The incoming index is ignored; the tracker's index is used instead.
        Pair pair = resolveSession(item);
        if (pair != null) {
            LoadStartedTask task = new LoadStartedTask(this, pair, info, data, count);
            ((Handler) host.handler).post(task);
        }
    }

    @Override
    public final void onLoadCanceled(int index, Item item, LoadInfo info, LoadData data) {
        Pair pair = resolveSession(item);
        if (pair != null) {
            // Cancel passes byte 1 to LoadEventTask, and completion passes 0 to the same task
            // class.
            LoadEventTask task = new LoadEventTask(this, pair, info, data, (byte) 1);
            ((Handler) host.handler).post(task);
        }
    }

    @Override
    public final void onDataReady(int index, Item item, LoadData data) {
        Pair pair = resolveSession(item);
        if (pair != null) {
            TaskRunnable2 task = new TaskRunnable2(this, pair, data, (byte) 28);
            ((Handler) host.handler).post(task);
        }
    }

    @Override
    public final void onLoadError(int index, Item item, LoadInfo info, LoadData data, IOException e, boolean z) {
        Pair pair = resolveSession(item);
        if (pair != null) {
            // The IOException and the flag are handed on to the task unchanged.
            LoadErrorTask task = new LoadErrorTask(this, pair, info, data, e, z);
            ((Handler) host.handler).post(task);
        }
    }

    @Override
    public final void onLoadCompleted(int index, Item item, LoadInfo info, LoadData data) {
        Pair pair = resolveSession(item);
        if (pair != null) {
            LoadEventTask task = new LoadEventTask(this, pair, info, data, (byte) 0);
            ((Handler) host.handler).post(task);
        }
    }
}
