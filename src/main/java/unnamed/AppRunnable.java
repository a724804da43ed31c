package unnamed;

import android.app.Application;

/**
 * AppBootstrap's posted steps. Kind 0 re-runs init on the main thread; kind 1, posted once init
 * is done, schedules the first repaint of the placed widgets.
 */
public final class AppRunnable implements Runnable {
    public final byte kind;
    public final Application app;

    public AppRunnable(Application app, byte kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppBootstrap.init(this.app);
                return;
            default:
                WidgetUpdater.scheduleRepaint(this.app);
                return;
        }
    }
}
