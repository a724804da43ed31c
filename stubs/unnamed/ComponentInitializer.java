/* Stand-in for androidx.startup.Initializer: builds a component at start-up, after its dependencies. */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentInitializer {
    Object create(Context context);

    List dependencies();
}
