package unnamed;

/** Clocks with seconds, stopwatches and timers change every second; other clocks every minute. */
public final class TickRateResolver {
    private TickRateResolver() {
    }

    public static UpdateInterval resolve(WidgetDefinition definition) {
        String type = definition.type;
        if ("stopwatch".equals(type) || "timer".equals(type) || "clock_seconds".equals(type)) {
            return UpdateInterval.SECOND;
        }
        if (type != null && (type.startsWith("clock") || type.equals("date"))) {
            return UpdateInterval.MINUTE;
        }
        return UpdateInterval.STATIC;
    }
}
