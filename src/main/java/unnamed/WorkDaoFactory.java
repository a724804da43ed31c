/*
 * Creates a new DAO object over the given WorkDatabase_Impl on every get call, with the kind byte
 * fixed at construction choosing which DAO class is built.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDaoFactory implements DaoProvider {
    public final byte kind;
    public final WorkDatabase_Impl workDatabase;

    public WorkDaoFactory(WorkDatabase_Impl workDatabase, byte kind) {
        this.kind = kind;
        this.workDatabase = workDatabase;
    }

    @Override // unnamed.DaoProvider
    public final Object get() {
        byte kind = this.kind;
        WorkDatabase_Impl workDatabase = this.workDatabase;
        // Kinds 0 to 5 each select a dedicated DAO, and any other value, including a negative one,
        // falls through to DefaultDao.
        switch (kind) {
            case 0:
                return new ThemeDao(workDatabase);
            case 1:
                return new StickerDao(workDatabase);
            case 2:
                return new PackDao(workDatabase);
            case 3:
                return new SettingsDao(workDatabase);
            case 4:
                return new ProgressDao(workDatabase);
            case 5:
                return new FavoriteDao(workDatabase);
            default:
                return new DefaultDao(workDatabase);
        }
    }
}
