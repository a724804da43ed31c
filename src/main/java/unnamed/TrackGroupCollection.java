/*
 * Holds a list of track groups and answers whether any group of a given track type has a supported
 * track. Equality and hashing delegate to the group list.
 */
package unnamed;

public final class TrackGroupCollection {

    /**
     * Built from ArrayBackedList.EMPTY.
     */
    public static final TrackGroupCollection EMPTY = new TrackGroupCollection(ArrayBackedList.EMPTY);

    public final FrozenList groups;


    public TrackGroupCollection(ArrayBackedList trackGroups) {
        // Stores the result of FrozenList.copyOf, so later changes go through that list, not the
        // argument.
        this.groups = FrozenList.copyOf(trackGroups);
    }


    /**
     * Returns true only if some group has at least one supported track and its media group's type
     * equals trackType. The inner loop stops at the first supported flag, so the type is checked
     * once per group. Groups with no supported track are skipped, and an empty collection returns
     * false. Example: groups [video with flags {false,true}, audio with {false}] and asking for
     * the video type gives true.
     */
    public final boolean containsTrackType(int trackType) {
        int i = 0;
        while (true) {
            FrozenList groups = this.groups;
            if (i >= groups.size()) {
                return false;
            }

            TrackGroupInfo group = (TrackGroupInfo) groups.get(i);

            boolean[] supported = group.trackSupported;
            int length = supported.length;

            for(int j = 0; j < length; ++j) {
                boolean trackSupport;
                trackSupport = supported[j];
                if (trackSupport) {
                    if (group.mediaGroup.trackType == trackType) {
                        return true;
                    }
                    break;
                }
            }

            ++i;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && TrackGroupCollection.class == obj.getClass()) {
            TrackGroupCollection other = (TrackGroupCollection) obj;
            return this.groups.equals(other.groups);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }
}
