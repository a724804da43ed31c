/* Stand-in for androidx.lifecycle.ProcessLifecycleOwner: the app is started while any activity is
 * started and stopped a moment after the last one stops (so a rotation is no stop). Observers
 * hear onStart/onStop. It follows the application from the first registration of it (the library
 * attaches from its startup provider). */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class AppServices implements LifecycleSource, Application.ActivityLifecycleCallbacks {
    public static final long STOP_DELAY_MILLIS = 700L;
    public static AppServices instance = new AppServices();

    public final Registry registry = new Registry();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Application application;
    public int startedCount;
    public boolean started;

    public static AppServices from(Application application) {
        instance.attach(application);
        return instance;
    }

    public void attach(Application application) {
        if (this.application == null) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public final class Registry {
        public final ArrayList<LifecycleObserverBase> observers = new ArrayList<>();

        public void register(Object observer) {
            if (observer instanceof Application) {
                AppServices.this.attach((Application) observer);
            }
            if (observer instanceof LifecycleObserverBase) {
                this.observers.add((LifecycleObserverBase) observer);
                // A late observer gets only onStart here; the real owner first sends ON_CREATE
                // and, when the app is resumed, ON_RESUME too.
                if (AppServices.this.started) {
                    ((LifecycleObserverBase) observer).onStart(AppServices.this);
                }
            }
        }
    }

    public final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (AppServices.this.startedCount == 0 && AppServices.this.started) {
                AppServices.this.started = false;
                for (LifecycleObserverBase observer : new ArrayList<>(AppServices.this.registry.observers)) {
                    observer.onStop(AppServices.this);
                }
            }
        }
    };

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedCount++;
        if (this.startedCount == 1 && !this.started) {
            this.started = true;
            for (LifecycleObserverBase observer : new ArrayList<>(this.registry.observers)) {
                observer.onStart(this);
            }
        }
    }

    /**
     * The delay runs from the last stop here; ProcessLifecycleOwner times it from the last pause
     * and also sends ON_RESUME and ON_PAUSE, which this stub never does.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        if (this.startedCount > 0) {
            this.startedCount--;
        }
        if (this.startedCount == 0) {
            this.handler.postDelayed(this.stopCheck, STOP_DELAY_MILLIS);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
