package unnamed;

import android.content.Intent;

/** A Home tab that takes the intents Home receives. */
public interface IntentHandlingFragment {
    void onNewIntent(Intent intent);
}
