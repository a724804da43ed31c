/*
 * Posts one event to an event collector when run, with the event code and payload chosen by a mode
 * byte fixed at construction. The collector is reached on each run through the host's listener,
 * cast to ListenerWrapper, and each event is stamped with the collector's own current event time.
 * Three constructors fix the mode at 3, 2 and 0, while the fourth takes it as an argument.
 */
package unnamed;

public final class DelayedEventRunnable implements Runnable {
    public final byte mode;
    public final ServiceHost host;

    /**
     * Fixed to mode 3, which sends code 1011 with EventPayloadA.
     */
    public DelayedEventRunnable(ServiceHost serviceHost, int i, long j, long j2) {
        this.mode = (byte) 3;
        this.host = serviceHost;
    }

    /**
     * The only constructor that chooses the mode. Modes 1 and 4–7, and any value outside 0–7, can
     * be reached only through it.
     */
    public DelayedEventRunnable(ServiceHost serviceHost, Object obj, byte b) {
        this.mode = b;
        this.host = serviceHost;
    }

    /**
     * Fixed to mode 2, which sends code 1010 with EventPayloadC.
     */
    public DelayedEventRunnable(ServiceHost serviceHost, long j) {
        this.mode = (byte) 2;
        this.host = serviceHost;
    }

    /**
     * Fixed to mode 0, which sends code 1008 with EventPayloadA.
     */
    public DelayedEventRunnable(ServiceHost serviceHost, String str, long j, long j2) {
        this.mode = (byte) 0;
        this.host = serviceHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.mode;
        ServiceHost serviceHost = this.host;
        // The cases differ only in event code, payload class and payload byte. For example, mode 5
        // sends code 1014 with an EventPayloadB built from 16.
        switch (b) {
            case 0: {
                String tag = LogTags.TAG;
                // The host's listener must be a ListenerWrapper, or this cast throws
                // ClassCastException.
                EventCollector collector = ((ListenerWrapper) serviceHost.listener).owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1008, new EventPayloadA((byte) 26));
                return;
            }
            case 1: {
                String tag = LogTags.TAG;
                EventCollector collector = ((ListenerWrapper) serviceHost.listener).owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1032, new EventPayloadB((byte) 17));
                return;
            }
            case 2: {
                String tag = LogTags.TAG;
                EventCollector collector = ((ListenerWrapper) serviceHost.listener).owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1010, new EventPayloadC((byte) 27));
                return;
            }
            case 3: {
                String tag = LogTags.TAG;
                EventCollector collector = ((ListenerWrapper) serviceHost.listener).owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1011, new EventPayloadA((byte) 27));
                return;
            }
            case 4: {
                String tag = LogTags.TAG;
                EventCollector collector = ((ListenerWrapper) serviceHost.listener).owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1012, new EventPayloadB((byte) 28));
                return;
            }
            case 5: {
                String tag = LogTags.TAG;
                EventCollector collector = ((ListenerWrapper) serviceHost.listener).owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1014, new EventPayloadB((byte) 16));
                return;
            }
            case 6: {
                String tag = LogTags.TAG;
                EventCollector collector = ((ListenerWrapper) serviceHost.listener).owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1029, new EventPayloadC((byte) 16));
                return;
            }
            case 7: {
                String tag = LogTags.TAG;
                EventCollector collector = ((ListenerWrapper) serviceHost.listener).owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1031, new EventPayloadA((byte) 16));
                return;
            }
            // Any mode outside 0–7, including negative bytes, sends code 1007.
            default: {
                String tag = LogTags.TAG;
                EventCollector collector = ((ListenerWrapper) serviceHost.listener).owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1007, new EventPayloadC((byte) 24));
                return;
            }
        }
    }
}
