/*
 * Declares five AdsFlag constants keyed under "gads:": a session sample rate defaulting to 0.03,
 * and four boolean monitoring switches that all default to true.
 */
package unnamed;

public abstract class CuiFlags {
    public static final AdsFlag cuiSessionSampleRate = new AdsFlag("gads:cui_monitoring_session_sample_rate", Double.valueOf(0.03d), 3);
    public static final AdsFlag cuiMonitoringEnabled = AdsFlag.booleanFlag("gads:cui_monitoring_enabled", true);
    public static final AdsFlag cuiMonitoringV2Enabled = AdsFlag.booleanFlag("gads:cui_monitoring_v2_enabled", true);
    public static final AdsFlag cuiMonitoringV3Enabled = AdsFlag.booleanFlag("gads:cui_monitoring_v3_enabled", true);
    public static final AdsFlag cuiMonitoringV4Enabled = AdsFlag.booleanFlag("gads:cui_monitoring_v4_enabled", true);
}
