/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

public interface InstallDiagnostics {
    void onInstallResult(int i, Object obj);

    void onProfileCompressed();
}
