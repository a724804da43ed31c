/* Stand-in for androidx.work.impl.WorkDatabase: WorkManager's database; its work-spec DAO and transactions. */
package androidx.work.impl;


public abstract class WorkDatabase {
    /** workSpecDao. */
    public WorkSpecDao w() {
        return new WorkSpecDao(this);
    }

    /** runInTransaction: one thread at a time. */
    public void o(Runnable body) {
        synchronized (this) {
            body.run();
        }
    }

    /** The DAO of work specs, over this database. */
    public static final class WorkSpecDao {
        public final WorkDatabase database;

        WorkSpecDao(WorkDatabase database) {
            this.database = database;
        }
    }
}
