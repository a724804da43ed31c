package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ScheduleEvent {
    public ScheduleEvent() {
    }

    public ScheduleEvent(int i, Object obj, Object obj2) {
    }
}
