/* Stands in for Play services' GOOGLE_PLAY_SERVICES_VERSION_CODE constant holder, as the code names it. */
package unnamed;

/** The Play services version the app was built against. */
public final class PlayServicesVersion {
    public static final int MIN_VERSION = 12451000;

    private PlayServicesVersion() {
    }
}
