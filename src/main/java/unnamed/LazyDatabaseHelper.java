/*
 * Implements vu4 as a database helper that holds its configuration fields and an mw4 delegate. The
 * delegate is built from a tb that receives this helper. close and setWriteAheadLoggingEnabled
 * reach the delegate only when delegate.a() is true, while w() always obtains it through getValue.
 */
package unnamed;

import android.content.Context;

public final class LazyDatabaseHelper implements vu4 {
    /**
     * Kept on the helper even when the delegate is not touched. The tb created in the constructor
     * holds a reference to this helper.
     */
    public boolean writeAheadLoggingEnabled;
    public final Context context;
    public final String databaseName;
    public final dx3 callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;
    // Opened on first use
    public final mw4 delegate;
    
    public LazyDatabaseHelper(final Context context, final String databaseName, final dx3 callback, final boolean useNoBackupDirectory, final boolean allowDataLossOnRecovery) {
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        this.delegate = new mw4(new tb(this, (byte) 15));
    }
    
    @Override
    public final void close() {
        if (this.delegate.a()) {
            ((xo1) this.delegate.getValue()).close();
        }
    }
    
    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }
    
    @Override
    public final void setWriteAheadLoggingEnabled(final boolean writeAheadLoggingEnabled) {
        // The call is forwarded only under the delegate.a() guard. The field below is updated in
        // every case.
        if (this.delegate.a()) {
            ((xo1) this.delegate.getValue()).setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
        }
        this.writeAheadLoggingEnabled = writeAheadLoggingEnabled;
    }
    
    @Override
    public final to1 w() {
        // Unlike close, this call has no guard, so it always goes through getValue and then calls
        // d(true) on the resulting xo1.
        return ((xo1) this.delegate.getValue()).d(true);
    }
}
