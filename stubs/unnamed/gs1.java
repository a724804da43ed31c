/* Stand-in for a library internal that AudioProcessingPipeline, CommonUtils2, IcyHeaders name; only the members they use. */
package unnamed;

public class gs1 {
    public static void I(long j, String str, boolean z) {
    }
}
