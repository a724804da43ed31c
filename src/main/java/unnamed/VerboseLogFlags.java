/*
 * Holds the verbose-logging flag stored under "gads:log:verbose_enabled", which is off by default.
 */
package unnamed;

public abstract class VerboseLogFlags {
    public static final BooleanFlag verboseLogging = BooleanFlag.create("gads:log:verbose_enabled", false);
}
