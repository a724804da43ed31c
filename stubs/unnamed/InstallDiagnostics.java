package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface InstallDiagnostics {
    void onInstallResult(int i, Object obj);

    void onProfileCompressed();
}
