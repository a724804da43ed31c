/*
 * Holds only a shared static LogWrapper and declares no methods.
 */
package unnamed;

public abstract class PhoneskyVerificationUtils {
    public static final LogWrapper LOG = new LogWrapper("PhoneskyVerificationUtils");
}
