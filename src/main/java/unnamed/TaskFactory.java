/*
 * Turns a source object into an already completed task whose result type depends on the type byte,
 * with source cast to a different class for each type. getTypeCode maps the same byte to a fixed
 * numeric code. Any type other than 0 to 6 instead puts an empty Bundle under a timeout read from
 * config, scheduled on the source, and transforms it with the fallback mapper.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskFactory implements TaskProvider {
    public final byte type;
    public final Object source;

    public TaskFactory(Object source, byte type) {
        this.type = type;
        this.source = source;
    }

    public final int getTypeCode() {
        return switch (this.type) {
            case 0 -> 2;
            case 1 -> 8;
            case 5 -> 30;
            case 6 -> 31;
            case 4 -> 25;
            case 3 -> 15;
            case 2 -> 58;
            default -> 49;
        };
    }

    public final Task createTask() {
        byte b = this.type;
        Object s = this.source;
        switch (b) {
            case 0:
                // The result is true only when checkPermission returns 0 for this permission.
                boolean installed = ReceiverRegistrar.checkPermission((Context) s, "com.google.android.gms.permission.AD_ID") == 0;
                return Tasks.completed(new BooleanResult((byte) 0, installed));

            case 1:
                ArrayList listenerCallDatas = new ArrayList();
                // The set is copied into a new list, so later changes to the set do not alter the
                // result.
                for (String item : (Set<String>) s) {
                    listenerCallDatas.add(item);
                }
                return Tasks.completed(new ListResult(listenerCallDatas, (byte) 0));

            case 4:
                ProviderInfo info = (ProviderInfo) s;
                return Tasks.completed(new ObjectResult(info, (byte) 1));

            case 5:
                Bundle bundle = (Bundle) s;
                return Tasks.completed(new BundleResult(bundle, (byte) 2));

            case 6:
                String value = (String) s;
                return Tasks.completed(new StringResult(value, (byte) 4));

            case 2:
                boolean enabled = ((SettingsState) s).enabled;
                return Tasks.completed(new BooleanResult((byte) 1, enabled));

            case 3:
                AdInfo adInfo = (AdInfo) s;
                PendingTask pendingtask1;
                // A null info and an id that is null or only whitespace both complete with a null
                // string. Callers therefore get the same StringResult shape in either case.
                if (adInfo == null) {
                    pendingtask1 = Tasks.completed(new StringResult(null, (byte) 2));
                } else {
                    String id = adInfo.id;
                    int i = Defaults.VALUE;
                    pendingtask1 = id != null && !id.trim().isEmpty() ?
                            Tasks.completed(new StringResult(id, (byte) 2))
                            :
                            Tasks.completed(new StringResult(null, (byte) 2));
                }
                return pendingtask1;
            default:
                break;
        }

        // This path is reached for any type not handled above. The source must then be a
        // ScheduledExecutorService, and the timeout from ConfigHolder is read as milliseconds.
        PendingTask pendingtask = Tasks.completed(new Bundle());
        TimeoutKey timeoutkey = TIMEOUT_KEY_HOLDER.TIMEOUT;
        Long timeout = (Long) ConfigHolder.config.values.get(timeoutkey);
        ScheduledExecutorService scheduledexecutorservice = (ScheduledExecutorService) s;
        pendingtask = Tasks.withTimeout(pendingtask, timeout, TimeUnit.MILLISECONDS, scheduledexecutorservice);
        return Tasks.transform(pendingtask, FallbackMapper.DEFAULT_MAPPER, TaskExecutor.DIRECT);
    }
}
