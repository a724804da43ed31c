package unnamed;

import com.talvelor.views.PhonePreviewView;

/**
 * Moves the phone preview's demo on to its next step.
 */
public final class ViewRunnable implements Runnable {
    public final PhonePreviewView view;
    public final byte kind;

    public ViewRunnable(PhonePreviewView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.view.advanceStep();
    }
}
