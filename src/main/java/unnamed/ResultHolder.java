/*
 * Holds a mutable data source together with the default scheduler captured at construction.
 */
package unnamed;

public final class ResultHolder {

    public DataSource source;
    public final Scheduler scheduler = SchedulerDefaults.defaultScheduler;

    public ResultHolder(DataSource source) {
        this.source = source;
    }
}
