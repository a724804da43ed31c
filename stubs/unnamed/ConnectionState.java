package unnamed;

import android.content.ComponentName;
import java.util.Set;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ConnectionState {
    public boolean bound;
    public ComponentName componentName;
    public ConnectionKey key;
    public Set services;
    public int state;
    public ClientSupervisor supervisor;

    public void onServiceDisconnected(ComponentName componentName) {
    }
}
