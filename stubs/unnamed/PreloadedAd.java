/* Stand-in for a library internal that ClickDispatcher name; only the members they use. */
package unnamed;

import com.talvelor.activites.LanguageActivity;

public class PreloadedAd {
    public void setCallback(CallbackRunner callbackRunner) {
    }

    public void show(LanguageActivity languageActivity) {
    }
}
