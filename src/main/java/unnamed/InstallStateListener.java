package unnamed;

public class InstallStateListener {
}
