/* Stand-in for a library internal that MultiRoleHandler, TaskRunnable name; only the members they use. */
package unnamed;

public class ScheduleEvent {
    public ScheduleEvent(int i, Object obj, Object obj2) {
    }
}
