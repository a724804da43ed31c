/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.util.concurrent.Callable;
import org.json.JSONObject;

public class ActionTask implements Callable {
    public ActionTask() {
    }

    public ActionTask(ActionHandler actionHandler, String str, JSONObject jSONObject, byte b) {
    }

    public Object call() {
        return null;
    }
}
