package unnamed;

import com.talvelor.views.PhonePreviewView;

/**
 * A demo step's follow-up: once the step has run its time, the next step is scheduled, unless the
 * demo was stopped meanwhile.
 */
public final class ArgRunnable implements Runnable {
    public final PhonePreviewView view;
    public final PhonePreviewView.Step step;
    public final byte kind;

    public ArgRunnable(PhonePreviewView view, PhonePreviewView.Step step, byte kind) {
        this.view = view;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!this.view.running) return;
        this.view.postDelayed(this.view.stepRunnable, this.step.durationMs);
    }
}
