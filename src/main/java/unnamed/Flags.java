package unnamed;

public abstract class Flags
{
    public static final int NONE;
    /** Startup flags TaskRunnable2 reads when the ads runtime starts; both read as off. */
    public static final Flag LOG_WEBVIEW_STARTUP = new Flag("gads:webview_startup_logging:enabled", false);
    public static final Flag RUN_STARTUP_TASK = new Flag("gads:startup_warm_up:enabled", false);
    
    static {
        NONE = 0;
        // the read makes BaseConstants initialize together with this class
        final int baseValue = BaseConstants.VALUE;
    }
}
