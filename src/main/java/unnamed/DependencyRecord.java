/*
 * Keeps one snapshot-versioned record of a computed value together with a table of the state
 * objects it read. It decides whether that value is still valid for a snapshot. computeHash walks
 * the dependency table, which is stored as eight-slot groups of metadata bytes, and folds in the
 * identity and snapshot id of each dependency's current record. For nested computed states it also
 * folds in the keys of their own dependency tables. isValid compares that hash against cachedHash,
 * but only when the snapshot id or version has moved since the last successful check. Reads and
 * writes of the dependency table and the validation marks are guarded by SnapshotKit.LOCK.
 */
package unnamed;

public final class DependencyRecord extends SnapshotRecord {
    /**
     * Sentinel meaning no value has been computed yet; isValid treats a record still holding it as
     * invalid.
     */
    public static final Object UNSET = new Object();
    /**
     * Together with cachedVersion, identifies the snapshot this record was last validated against,
     * which lets isValid skip rehashing.
     */
    public long lastSnapshotId;
    public ObjectIntTable dependencies = EmptyTables.OBJECT_INT;
    public Object value = UNSET;
    /**
     * Hash of the dependencies at the time the value was computed; compared against a fresh
     * computeHash result.
     */
    public int cachedHash;
    public int cachedVersion;

    public DependencyRecord(long snapshotId) {
        super(snapshotId);
    }

    public final int computeHash(ComputedState state, SnapshotHandle snapshot) {
        ObjectIntTable table;
        // Only the table reference is read under the lock; iteration then runs on that captured
        // table outside the lock.
        synchronized (SnapshotKit.LOCK) {
            table = this.dependencies;
        }
        int hash = 7;
        if (table.size != 0) {
            ObserverVector observers = DerivedObservers.get();
            Object[] observerArray = observers.content;
            int observerCount = observers.size;
            // Every registered observer gets start before hashing, and the finally block gives
            // each one done even if hashing throws.
            for (int i = 0; i < observerCount; i++) {
                ((CalculationObserver) observerArray[i]).start();
            }
            try {
                Object[] keys = table.keys;
                int[] values = table.values;
                long[] metadata = table.metadata;
                // lastGroup is metadata.length minus 2, so a metadata array of 3 words gives
                // groups 0 and 1; an array shorter than 2 skips the scan and returns 7.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        if ((((~word) << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last: when
                            // group equals lastGroup the difference is 0, its complement is -1,
                            // and shifting that right by 31 gives 1.
                            int slots = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                if ((word & 0xffL) < 128L) {
                                    int index = (group << 3) + slot;
                                    RecordOwner owner = (RecordOwner) keys[index];
                                    // Only entries whose stored int is 1 add to the hash; other
                                    // values are skipped.
                                    if (values[index] == 1) {
                                        SnapshotRecord record;
                                        if (owner instanceof ComputedState) {
                                            ComputedState nested = (ComputedState) owner;
                                            // A nested computed state is first brought to its
                                            // current record for this snapshot, passing false, so
                                            // that a change in one of its dependencies also
                                            // changes this hash.
                                            DependencyRecord nestedRecord = nested.currentRecord((DependencyRecord) SnapshotKit.current(nested.headRecord, snapshot), snapshot, false, nested.calculation);
                                            record = nestedRecord;
                                            ObjectIntTable nestedTable = nestedRecord.dependencies;
                                            Object[] nestedKeys = nestedTable.keys;
                                            long[] nestedMetadata = nestedTable.metadata;
                                            int nestedLastGroup = nestedMetadata.length - 2;
                                            if (nestedLastGroup >= 0) {
                                                int nestedGroup = 0;
                                                while (true) {
                                                    long nestedWord = nestedMetadata[nestedGroup];
                                                    if ((((~nestedWord) << 7) & nestedWord & 0x8080808080808080L) != -9187201950435737472L) {
                                                        int nestedSlots = 8 - ((~(nestedGroup - nestedLastGroup)) >>> 31);
                                                        for (int nestedSlot = 0; nestedSlot < nestedSlots; nestedSlot++) {
                                                            if ((nestedWord & 0xffL) < 128L) {
                                                                // Nested dependencies add only their identity
                                                                // hashes, not their record ids.
                                                                hash = (hash * 31) + System.identityHashCode((RecordOwner) nestedKeys[(nestedGroup << 3) + nestedSlot]);
                                                            }
                                                            nestedWord >>= 8;
                                                        }
                                                        if (nestedSlots != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (nestedGroup == nestedLastGroup) {
                                                        break;
                                                    }
                                                    nestedGroup++;
                                                }
                                            }
                                        } else {
                                            record = SnapshotKit.current(owner.getFirstRecord(), snapshot);
                                        }
                                        // Each dependency adds the identity of its current record
                                        // and that record's snapshot id, so replacing a record or
                                        // moving it to another snapshot changes the result.
                                        hash = (((hash * 31) + System.identityHashCode(record)) * 31) + Long.hashCode(record.snapshotId);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                // A short final group ends the scan by returning from inside the
                                // try; the finally block still runs the done calls.
                                return hash;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            } finally {
                Object[] doneArray = observers.content;
                int doneCount = observers.size;
                for (int i = 0; i < doneCount; i++) {
                    ((CalculationObserver) doneArray[i]).done();
                }
            }
            return hash;
        }
        return 7;
    }

    @Override // unnamed.SnapshotRecord
    public final void assign(SnapshotRecord record) {
        // Copies the value, dependencies and hash from another record but leaves lastSnapshotId
        // and cachedVersion untouched.
        DependencyRecord dependencyRecord = (DependencyRecord) record;
        this.dependencies = dependencyRecord.dependencies;
        this.value = dependencyRecord.value;
        this.cachedHash = dependencyRecord.cachedHash;
    }

    public final boolean isValid(ComputedState state, SnapshotHandle snapshot) {
        boolean changed;
        Object lock = SnapshotKit.LOCK;
        boolean valid = true;
        synchronized (lock) {
            // The record counts as changed unless both the snapshot id and the version match the
            // last values seen by a successful check.
            changed = (this.lastSnapshotId == snapshot.id() && this.cachedVersion == snapshot.version()) ? false : true;
        }
        // Short-circuiting means computeHash runs only when a value exists and the snapshot has
        // changed; an unchanged snapshot with a set value is valid without rehashing.
        if (this.value == UNSET || (changed && this.cachedHash != computeHash(state, snapshot))) {
            valid = false;
        }
        // The validation marks are only moved forward after a successful check, so an invalid
        // record is rehashed again on the next call.
        if (valid && changed) {
            synchronized (lock) {
                this.lastSnapshotId = snapshot.id();
                this.cachedVersion = snapshot.version();
            }
        }
        return valid;
    }
}
