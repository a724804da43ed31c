/*
 * Shows the premium offer's remaining time as mm:ss, updated once a second, and releases the
 * controller's timer reference when the countdown reaches zero.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/** Counts the premium dialog's one-hour offer down to 00:00, as mm:ss once a second. */
public final class OfferCountdownTimer extends CountDownTimer {
    public final PremiumDialogController controller;
    public final TextView timerText;

    public OfferCountdownTimer(PremiumDialogController controller, long remainingMs, TextView timerText) {
        super(remainingMs, 1000L);
        this.controller = controller;
        this.timerText = timerText;
    }

    @Override
    public final void onTick(long remainingMs) {
        // Integer division drops the partial second: 125400 ms gives 125 s, shown as 02:05.
        long seconds = remainingMs / 1000L;
        this.timerText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L));
    }

    @Override
    public final void onFinish() {
        this.timerText.setText("00:00");
        // onFinish does not run after cancel(), so only a countdown that reaches zero clears the
        // controller's field.
        this.controller.timer = null;
    }
}
