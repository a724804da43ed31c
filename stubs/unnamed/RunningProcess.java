/* Stand-in for a library internal that AndroidCompat name; only the members they use. */
package unnamed;

public class RunningProcess {
    public int pid;

    public RunningProcess() {
    }

    public RunningProcess(int i, int i2, String str, boolean z) {
    }
}
