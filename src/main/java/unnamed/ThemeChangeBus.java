package unnamed;

import java.util.ArrayList;

/** The widget store screens to tell when the theme catalogue changed (listeners are Producers, run on the main thread). */
public final class ThemeChangeBus {
    public static final ArrayList listeners = new ArrayList();

    private ThemeChangeBus() {
    }

    /** Tells every registered screen; called where a new catalogue is published. */
    public static void publish() {
        MainHandler.handler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList copy = new ArrayList(listeners);
                for (int i = 0; i < copy.size(); i++) {
                    ((Producer) copy.get(i)).invoke();
                }
            }
        });
    }
}
