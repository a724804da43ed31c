/* Stand-in for a library internal that IpcMessageHandler name; only the members they use. */
package unnamed;

import android.content.Context;
import android.os.Handler;
import java.util.HashMap;

public class ClientSupervisor {
    public HashMap connections;
    public PlatformConnectorWrapper connector;
    public Context context;
    public Handler handler;
}
