/* Stand-in for com.google.android.gms.ads.VersionInfo. */
package unnamed;

/**
 * Holds a major.minor.micro version in public fields, where the SDK's VersionInfo exposes getters
 * instead.
 */
public class SdkVersion {
    public final int major;
    public final int minor;
    public final int micro;

    public SdkVersion(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.micro;
    }
}
