package unnamed;

import com.talvelor.activites.LanguageActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PreloadedAd {
    public void setCallback(CallbackRunner callbackRunner) {
    }

    public void show(LanguageActivity languageActivity) {
    }
}
