package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TaskCallback {
    public TaskCallback() {
    }

    public TaskCallback(AdLoader adLoader, Task task, Task task2, byte b) {
    }

    public TaskCallback(byte b) {
    }
}
