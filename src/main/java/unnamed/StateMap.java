package unnamed;

import java.util.LinkedHashMap;

/** The editor's values by field key, in entry order; getRecord gives a snapshot. */
public final class StateMap extends LinkedHashMap {

    public Record getRecord() {
        return new Record(new Bounds(this));
    }

    /** A read of the map's current values. */
    public static final class Record {
        public final Bounds map;

        public Record(Bounds map) {
            this.map = map;
        }
    }
}
