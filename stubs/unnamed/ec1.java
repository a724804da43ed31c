package unnamed;

import java.io.FileDescriptor;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ec1 {
    public static void a(FileDescriptor fileDescriptor) {
    }
}
