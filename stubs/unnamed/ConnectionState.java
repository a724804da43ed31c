package unnamed;

import android.content.ComponentName;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ConnectionState {
    public boolean bound;
    public ComponentName componentName;
    public ConnectionKey key;
    public Object services;
    public boolean state;
    public ClientSupervisor supervisor;

    public void onServiceDisconnected(ComponentName componentName) {
    }
}
