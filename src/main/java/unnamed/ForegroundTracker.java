/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and reports
 * changes through the onForegroundChanged hook and an optional ForegroundListener, but only while
 * callbacksEnabled is true. Starting any activity marks the app as foreground. Stopping one asks
 * the system for the process importance and treats anything other than foreground importance as
 * background unless shouldForceForeground returns true. Subclasses can override those two hooks.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
   public boolean callbacksEnabled;
   public boolean inForeground;
   public ForegroundListener listener;

   public void onForegroundChanged(boolean foreground) {
   }

   public boolean shouldForceForeground() {
      return false;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      // Only a change from false to true reports anything, so starting a second activity while
      // already in the foreground is silent.
      if (!this.inForeground) {
         this.inForeground = true;
         // inForeground is updated even while callbacks are disabled, so later changes are
         // measured against the real state rather than the last reported one.
         if (this.callbacksEnabled) {
            this.onForegroundChanged(true);
            ForegroundListener currentListener = this.listener;
            if (currentListener != null) {
               currentListener.onChanged(true);
            }
         }
      }

   }

   @Override
   public final void onActivityStopped(Activity activity) {
      // getMyMemoryState fills in this process's current importance; 100 is the value of
      // RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
      ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
      ActivityManager.getMyMemoryState(info);
      boolean foreground;
      if (info.importance == 100) {
         foreground = true;
      } else {
         foreground = false;
      }

      // Example: if importance is not foreground but shouldForceForeground returns true, the app
      // counts as foreground, and nothing is reported if it already was.
      if (!foreground) {
         foreground = this.shouldForceForeground();
      }

      if (this.inForeground != foreground) {
         this.inForeground = foreground;
         if (this.callbacksEnabled) {
            this.onForegroundChanged(foreground);
            ForegroundListener currentListener = this.listener;
            if (currentListener != null) {
               currentListener.onChanged(foreground);
            }
         }
      }

   }
}
