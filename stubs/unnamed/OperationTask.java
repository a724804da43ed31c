/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class OperationTask {
    public final Operation operation;
    public final Parameters parameters;
    public final Listener listener;
    public final byte kind;

    public OperationTask(Operation operation, Parameters parameters, Listener listener, byte kind) {
        this.operation = operation;
        this.parameters = parameters;
        this.listener = listener;
        this.kind = kind;
    }
}
