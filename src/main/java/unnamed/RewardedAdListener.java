/*
 * Holds one pending rewarded ad with its request holder and unit id, and reports its outcome once.
 * destroy hands the ad to the holder's success callback, and a load failure is logged and sent to
 * the failure callback. Both act only while the ad and the holder are set and then clear all three
 * fields; a dismissal clears them unconditionally.
 */
package unnamed;

public final class RewardedAdListener extends AdCallbackBase
{
    public String adUnitId;

    @Override
    public void destroy() {
        if (rewardedAd != null && adRequestHolder != null) {
            ((AdSuccessCallback) adRequestHolder.successCallback).onSuccess(rewardedAd);
            rewardedAd = null;
            adRequestHolder = null;
            adUnitId = null;
        }
    }

    @Override
    public void onAdFailedToLoad(ek7 adError)
    {
        if (rewardedAd != null && adRequestHolder != null)
        {
            String errorText = adError.getDetails().toString();
            // 51 plus both lengths is only a capacity hint; String.valueOf keeps a null unit id
            // from throwing.
            AppLogger.log((new StringBuilder(51 + String.valueOf(errorText).length() + String.valueOf(adUnitId).length()))
                    .append("Failed to load rewarded ad with error: ").append(errorText).append("").append(adUnitId).toString());
            ((AdFailureCallback) adRequestHolder.failureCallback).onFailure(adError);
            rewardedAd = null;
            adRequestHolder = null;
            adUnitId = null;
        }
    }

    @Override
    public void onAdDismissed(int reward)
    {
        rewardedAd = null;
        adRequestHolder = null;
        adUnitId = null;
    }

    public sx7 rewardedAd;
    public AdRequestHolder adRequestHolder;
}
