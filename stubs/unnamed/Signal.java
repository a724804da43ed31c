/* Stand-in for a library internal that PhoneSignalListener, ProgressPainter, SuspendAction name; only the members they use. */
package unnamed;

public class Signal {
    public SignalPayload payload;
}
