/* Stand-in for com.google.android.gms.ads.VersionInfo. */
package unnamed;

public class SdkVersion {
}
