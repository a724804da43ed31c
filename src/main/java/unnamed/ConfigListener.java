package unnamed;

import java.util.HashMap;

/** Told the remote config values when they change. */
public interface ConfigListener {
    void onConfigUpdate(HashMap configs);
}
