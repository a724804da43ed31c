/* Stand-in for a library internal that BackNavigationEvent, CommonUtils, RolloutAssignment, TaskRunnable2 name; only the members they use. */
package unnamed;

public class StringFormatter {
    public static String buildMessage(int i, String str, StringBuilder stringBuilder) {
        return null;
    }

    public static String format(String str, String str2, String str3) {
        return null;
    }
}
