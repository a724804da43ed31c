package unnamed;

/** A launchable app the app picker lists. */
public final class InstalledApp {
    public final String packageName;
    public final String label;

    public InstalledApp(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
