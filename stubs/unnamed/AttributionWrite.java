/* Stand-in for the ads SDK's task that stores an attribution event (RatingHolder default kind). */
package unnamed;

import java.util.concurrent.Executor;

public class AttributionWrite implements Runnable {
    public final Executor runner;
    public final AttributionEvent event;
    public final byte kind;
    public final boolean replace;

    public AttributionWrite(Executor runner, AttributionEvent event, byte kind, boolean replace) {
        this.runner = runner;
        this.event = event;
        this.kind = kind;
        this.replace = replace;
    }

    @Override
    public void run() {
    }
}
