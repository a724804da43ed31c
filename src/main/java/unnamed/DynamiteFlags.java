/*
 * Holds six configuration flags as static finals, each built once when the class is first loaded.
 * Every flag pairs a key string with a default value. Two are built through forBoolean, one
 * through forLong and three through the constructor, each with a numeric third argument.
 */
package unnamed;

/**
 * Static instances of flags.
 */
public abstract class DynamiteFlags {

    public static final ConfigFlag
            dynamiteLoadFailSampleRate =
            ConfigFlag.forLong("gads:dynamite_load:fail:sample_rate", 10000L);


    public static final ConfigFlag reportDynamiteCrashInBackground = ConfigFlag.forBoolean(
            "gads:report_dynamite_crash_in_background_thread",
            false);

    /**
     * Both this flag and the next pass their default as a String to the constructor with 4 as the
     * third argument, while the last flag passes a Double with 3.
     */
    public static final ConfigFlag publicBetaTrafficMultiplier = new ConfigFlag("gads:public_beta:traffic_multiplier", "1.0", 4);

    public static final ConfigFlag crashReportClassPrefix = new ConfigFlag("gads:sdk_crash_report_class_prefix", "com.google.", 4);
    public static final ConfigFlag crashReportFullStacktrace =
            ConfigFlag.forBoolean("gads:sdk_crash_report_full_stacktrace", false);
    public static final ConfigFlag
            trappedExceptionSampleRate =
            new ConfigFlag("gads:trapped_exception_sample_rate", Double.valueOf(0.01), 3);
}
