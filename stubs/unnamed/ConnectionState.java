/* Stand-in for a library internal that IpcMessageHandler name; only the members they use. */
package unnamed;

import android.content.ComponentName;
import java.util.Set;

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
