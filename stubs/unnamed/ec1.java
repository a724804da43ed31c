/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

import java.io.FileDescriptor;

public class ec1 {
    public static void a(FileDescriptor fileDescriptor) {
    }
}
