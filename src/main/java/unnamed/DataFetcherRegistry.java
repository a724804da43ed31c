/*
 * Builds an ordered list of fetcher entries from a configuration object and uses it for two
 * queries. One query lists the types a data type can be delivered as, and the other combines the
 * fetchers of every entry that matches a request. The constructor chooses which network-related
 * entries to add based on the platform version. Both query methods walk the same `entries` list in
 * insertion order, so the order set in the constructor decides the order of their results.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Objects;

public final class DataFetcherRegistry {

    /**
     * Holds the entries in the order the constructor added them, and both query methods iterate it
     * in that order.
     */
    public final ArrayList entries;

    /**
     * Always adds three tracker entries tagged with distinct byte codes, then adds the network
     * entries that match the running API level.
     */
    public DataFetcherRegistry(LocalBroadcastHelper toolConfig) {
        toolConfig.getClass();
        String tag = RegistryTags.TAG;
        ArrayList elements = CollectionUtils.arrayListOf(new FetcherEntry[]{new TrackerEntry((StateTracker) toolConfig.firstStateTracker, (byte) 0), new TrackerEntry((ReceiverTracker) toolConfig.receiverTracker, (byte) 1), new TrackerEntry((StateTracker) toolConfig.secondStateTracker, (byte) 4)});
        // On API 28 and above, one entry built on the system `ConnectivityManager` takes the place
        // of the four tracker-based network entries.
        if (Build.VERSION.SDK_INT >= 28) {
            Object systemService = ((Context) toolConfig.context).getSystemService("connectivity");
            systemService.getClass();
            elements.add(new ConnectivityEntry((ConnectivityManager) systemService));
        } else {
            // Below API 28, four entries share the same network tracker, and only the first one's
            // argument goes through `requireNonNull`.
            elements.addAll(CollectionUtils.listOf(new BaseTrackerEntry[]{new TrackerEntry(Objects.requireNonNull((NetworkTracker) toolConfig.networkTracker), (byte) 2), new TrackerEntry((NetworkTracker) toolConfig.networkTracker, (byte) 3), new NetworkStateEntry((NetworkTracker) toolConfig.networkTracker), new NetworkTypeEntry((NetworkTracker) toolConfig.networkTracker)}));
        }

        this.entries = elements;
    }

    /**
     * Synchronized so that concurrent callers each walk `entries` one at a time.
     */
    public synchronized ArrayList getMatchingTypes(Class dataType, Class inputType) {
        ArrayList types = new ArrayList();
        // A direct match short-circuits, giving a one-element list containing `inputType` without
        // consulting any mapping.
        if (inputType.isAssignableFrom(dataType)) {
            types.add(inputType);
            return types;
        }
        ArrayList entries = this.entries;
        int size = entries.size();
        int index = 0;
        while (index < size) {
            Object entry = entries.get(index);
            index++;
            TypeMapping mapping = (TypeMapping) entry;
            // A mapping counts when its source accepts `dataType` and its target can stand in for
            // `inputType`. The `contains` check keeps each target once, in first-seen order.
            if (mapping.sourceType.isAssignableFrom(dataType) && inputType.isAssignableFrom(mapping.targetType) && !types.contains(mapping.targetType)) {
                types.add(mapping.targetType);
            }
        }
        return types;
    }

    /**
     * Filters the entries against the request, asks each match for a fetcher built from the
     * request's params, and merges them into one combined fetcher. When nothing matches, the
     * combined fetcher holds an empty array.
     */
    public DataFetcher buildFetcher(DataRequest dataRequest) {
        dataRequest.getClass();
        ArrayList matching = new ArrayList();
        ArrayList entries = this.entries;
        int size = entries.size();
        int index = 0;
        while (index < size) {
            Object entry = entries.get(index);
            index++;
            if (((FetcherEntry) entry).matches(dataRequest)) {
                matching.add(entry);
            }
        }
        ArrayList fetcherList = new ArrayList(IterableUtils.sizeOrDefault(matching, 10));
        int matchingSize = matching.size();
        int matchingIndex = 0;
        while (matchingIndex < matchingSize) {
            Object entry = matching.get(matchingIndex);
            matchingIndex++;
            fetcherList.add(((FetcherEntry) entry).createFetcher(dataRequest.params));
        }
        DataFetcher[] fetchers = (DataFetcher[]) ListUtils.toList(fetcherList).toArray(new DataFetcher[0]);
        return FetcherUtils.wrap(new CombinedFetcher(fetchers, (byte) 3));
    }

    /**
     * Leaves the registry empty, so `getMatchingTypes` only returns a result on a direct type
     * match, and `buildFetcher` combines zero fetchers.
     */
    public DataFetcherRegistry() {
        this.entries = new ArrayList();
    }
}
