package unnamed;

import android.content.Context;
import android.os.Handler;
import java.util.HashMap;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ClientSupervisor {
    public HashMap connections;
    public PlatformConnectorWrapper connector;
    public Context context;
    public Handler handler;
}
