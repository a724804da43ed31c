/* Stands in for a library's queued action as the merged DispatchTask2 names it: run again by its
   dispatcher. No code of the app creates one. */
package unnamed;

/** An action handed back to its dispatcher to run. */
public class ActionRunner {
    public Dispatcher dispatcher;

    /** Runs a queued action. */
    public interface Dispatcher {
        void run(ActionRunner runner);
    }
}
