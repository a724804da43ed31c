package unnamed;

/** Play's install-state updates for Home's update flow: a finished download is installed. */
public final class InstallStateListener {
    public final UpdateHelper helper;

    public InstallStateListener(UpdateHelper helper) {
        this.helper = helper;
    }

    public final void onStateUpdate(Object state) {
        if (state instanceof UpdateInfo && ((UpdateInfo) state).installStatus == 11 && this.helper.isActive()) {
            this.helper.onDownloaded();
        }
    }
}
