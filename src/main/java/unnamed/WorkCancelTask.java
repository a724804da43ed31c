/*
 * Runs one of two work-manager maintenance jobs, chosen by type, and returns Unit. Type 0 runs a
 * database transaction through TaskRunner, then schedules work again from the database with the
 * configured schedulers. Any other type first cancels pending JobScheduler jobs for the context;
 * on API 34 and higher it also calls cancelAll through the provider's scheduler. It then runs a
 * blocking DAO action on the work-spec database and schedules work again.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

public final class WorkCancelTask implements DaoProvider {
    public final byte type;
    public final WorkEnvironment owner;

    public WorkCancelTask(WorkEnvironment owner, byte type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final Object run() {
        byte t = this.type;
        Object value = Unit.INSTANCE;
        WorkEnvironment owner = this.owner;
        switch (t) {
            case 0:
            {
                WorkDatabase mWorkDatabase = owner.workDatabase;
                mWorkDatabase.getClass();
                mWorkDatabase.runInTransaction(new TaskRunner(mWorkDatabase, owner, (byte) 2));
                SchedulerRunner.schedule(owner.configuration, mWorkDatabase, owner.schedulers);
                break;
            }
            default:
            {
                WorkDatabase mWorkDatabase = owner.workDatabase;
                Context context = owner.context;
                int i = Build.VERSION.SDK_INT;
                String str = SystemJobs.TAG;
                if (i >= 34) {
                    JobSchedulerProvider.get(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList jobIds = SystemJobs.getPendingJobs(context, jobScheduler);
                // A null or empty list of pending jobs means there is nothing to cancel.
                if (jobIds != null && !jobIds.isEmpty()) {
                    Iterator iterator = jobIds.iterator();
                    while (iterator.hasNext()) {
                        SystemJobs.cancelJob(jobScheduler, ((JobInfo) iterator.next()).getId());
                    }
                }
                // The DAO action runs before scheduling, so the schedulers see the database after
                // the change.
                Number num = (Number) DatabaseRunner.performBlocking(mWorkDatabase.workSpecDao().database, false, true, new DaoAction((byte) 17));
                num.intValue();
                // Scheduling comes last in both branches, after job cancellation and the database
                // update.
                SchedulerRunner.schedule(owner.configuration, mWorkDatabase, owner.schedulers);
                break;
            }
        }
        return value;
    }
}
