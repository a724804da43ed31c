package unnamed;

import com.talvelor.application.LauncherApp;

/** Kind 6, run in the background at start: the accessibility-side defaults and the widgets' colours. */
public final class StartupJob implements BinaryFunction {
    public final LauncherApp app;
    public final byte kind;

    public StartupJob(LauncherApp app, Object continuation, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        AccessibilityInit.init(this.app);
        AppBootstrap.appComponent = ThemeDetector.detect(this.app);
        return null;
    }
}
