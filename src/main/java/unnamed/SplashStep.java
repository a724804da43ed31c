/*
 * One Runnable class for several splash steps, chosen by the step byte. Step 0 marks the activity
 * initialized and tries the open ad. Step 1 runs after consent and either continues or loads an ad
 * under a timeout. Step 2 checks the consent status, and any other value, such as the 3 posted as
 * the timeout, calls onAdSettled. The activity's navigated flag stops steps 1 and 2 from acting
 * once navigation has begun.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.talvelor.activites.StartActivity;
import com.silky.studio.os13.lock.R;

// 启动步骤
public final class SplashStep implements Runnable {
    // 步骤
    public final byte step;
    // 活动
    public final StartActivity activity;
    // 构造函数
    public SplashStep(StartActivity activity, byte step) {
        this.step = step;
        this.activity = activity;
    }
    @Override
    public final void run() {
        if (step != 2) {
            if (step != 1) {
                if (step == 0) {
                    activity.initialized = true;
                    // 尝试显示广告
                    activity.tryShowOpenAd();
                } else {
                    // 广告等待超时后继续启动
                    activity.onAdSettled();
                }
            } else {
                // navigated is checked and then set, so only the first step-1 run proceeds; a
                // finishing or destroyed activity is ignored.
                if (activity.navigated || activity.isFinishing() || activity.isDestroyed()) return;
                activity.navigated = true;
                Log.d(
                        "Splash",
                        "consent done, canRequestAds="
                                + ActivityUtil.canRequestAds(activity)
                                + " fresh="
                                + activity.showTour);
                if (!ActivityUtil.canRequestAds(activity) || activity.showTour) {
                    // 不能请求广告或为首次启动：直接继续
                    if (activity.showTour) {
                        SplashHelper.handleFresh(activity);
                    }
                    activity.onAdSettled();
                    return;
                }
                // 等待期限：启动后 5 秒与当前时刻加 3 秒中的较晚者
                long now = SystemClock.uptimeMillis();
                long budget = Math.max(
                        activity.startTimeMillis + 5000L,
                        3000L + now);
                long delay = budget - now;
                activity.adHandler.postDelayed(
                        new SplashStep(activity, (byte) 3), delay);
                // 加载并显示 App Open 广告
                String adUnit =
                        (activity.getApplicationInfo().flags & /* ApplicationInfo.FLAG_DEBUGGABLE */ 2) != 0
                                ? ""
                                : activity.getString(R.string.ads_appOpen);
                AdRequest.Builder builder = new AdRequest.Builder();
                // The step-3 timeout is posted before the load starts, and AdLoadCallback with
                // code 1 receives the load result.
                AppOpenAd.load(
                        activity, adUnit, builder.build(),
                        new AdLoadCallback(activity, (byte) 1));
            }
        } else {
            // Continues only when the consent status is not 2; with status 2 this step does
            // nothing.
            if (activity.navigated || activity.isFinishing()) return;
            // 同意状态不是 2 时继续启动
            ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(
                    activity.getApplicationContext());
            int acstatus = consentInfo.getConsentStatus();
            if (acstatus != 2) {
                activity.onAdSettled();
            }
        }
    }
}
