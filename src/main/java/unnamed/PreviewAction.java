package unnamed;

/**
 * Runs as an onboarding settings-tour step starts (PhonePreviewView.Step.action). Kinds 0 and 1 show
 * the miniature's Settings page (the settings tab, then its security and customize rows); any other
 * kind shows the Home page with the lock switched on.
 */
public final class PreviewAction implements Runnable {
    public final byte kind;
    public final ClientHolder holder;

    public PreviewAction(ClientHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
                this.holder.showPage(this.holder.settingsPage);
                return;
            default:
                this.holder.showEnabled();
                return;
        }
    }
}
