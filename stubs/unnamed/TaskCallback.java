/* Stand-in for a library internal that ActivityTaskHolder, DispatchTask2, HpoaListenerStub, ReflectiveInvoker and others name; only the members they use. */
package unnamed;

public class TaskCallback {
    public TaskCallback(byte b) {
    }

    public TaskCallback(Object obj, Object obj2, Object obj3, byte b) {
    }
}
