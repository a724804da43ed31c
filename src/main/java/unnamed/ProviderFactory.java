/*
 * Value provider that turns the object in an InstanceHolder into a dependency chosen by code.
 * Codes 0 and 1 give task wrappers, 2 an app directory, 3 and 4 wrapped executors, and any other
 * code display metrics. get casts source.instance to the type each code expects, so holder and
 * code must match or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory implements ValueProvider {
    public final InstanceHolder source;
    public final byte code;

    public ProviderFactory(InstanceHolder source, byte code) {
        this.code = code;
        this.source = source;
    }


    @Override
    public final Object get() {
        byte code1 = code;
        InstanceHolder source1 = source;
        switch (code1) {
            case 0:
                SourceConfig config = (SourceConfig) source1.instance;
                return new ConfiguredTask(config, (byte) 8);
            case 1:
                TaskSource taskSource = (TaskSource) source1.instance;
                return new SourceTask(taskSource, (byte) 10);
            case 2:
                Context context = (Context) source1.instance;
                // Mode 0 is Context.MODE_PRIVATE; the returned directory passes through
                // checkProvided before it is returned.
                File dir = context.getDir("", 0);
                ProvisionChecks.checkProvided(dir);
                return dir;
            case 3:
                ExecutorService executorService = (ExecutorService) source1.instance;
                // An executor that is already wrapped is returned as it is. Scheduled executors
                // get the scheduled wrapper, and all others get the plain one.
                if (executorService instanceof ExecutorWrapper) {
                    return (ExecutorWrapper) executorService;
                }
                else return executorService instanceof ScheduledExecutorService ?
                        new ScheduledExecutorWrapper((ScheduledExecutorService) executorService) :
                        new ExecutorWrapper(executorService);
            case 4:
                ExecutorService executor = (ExecutorService) source1.instance;
                return new ExecutorAdapter(executor);
            default:
                Context context2 = (Context) source1.instance;
                // The resources' display metrics pass through checkProvided before they are
                // returned.
                DisplayMetrics displayMetrics = context2.getResources().getDisplayMetrics();
                ProvisionChecks.checkProvided(displayMetrics);
                return displayMetrics;
        }
    }
}
