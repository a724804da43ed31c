/* Stand-in for androidx.work.impl.WorkDatabase: WorkManager's database; its work-spec DAO and transactions. */
package androidx.work.impl;


public abstract class WorkDatabase {
    public WorkSpecDao workSpecDao() {
        return new WorkSpecDao(this);
    }

    /** One thread at a time. */
    public void runInTransaction(Runnable body) {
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
