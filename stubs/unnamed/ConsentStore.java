/* Stands in for the consent SDK's internal store, as the code names it: answers from the UMP
   stand-in's ConsentInformation. */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The stored consent state; privacy status 3 means the privacy options entry must be offered. */
public final class ConsentStore {
    public final ConsentInformation information;

    private ConsentStore(ConsentInformation information) {
        this.information = information;
    }

    public static ConsentStore from(Context context) {
        return new ConsentStore(UserMessagingPlatform.getConsentInformation(context));
    }

    public int getPrivacyStatus() {
        return this.information.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED ? 3 : 1;
    }
}
