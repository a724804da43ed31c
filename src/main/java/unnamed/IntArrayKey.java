/*
 * Value key made of three ints and two int arrays, compared by array content, so separate arrays
 * with equal elements give equal keys and hash codes. The arrays are stored as given, not copied,
 * so later changes to them change both results.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayKey extends NamedKey {

    public final int alpha;
    public final int beta;
    public final int gamma;
    public final int[] first;
    public final int[] second;

    public IntArrayKey(int alpha, int beta, int gamma, int[] first, int[] second) {
        super("");
        this.alpha = alpha;
        this.beta = beta;
        this.gamma = gamma;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires the exact class, so no subclass is ever equal. Arrays.equals compares the
        // arrays element by element and treats two null arrays as equal.
        if (this != obj) {
            if (obj != null) {
                Class c = obj.getClass();
                if (IntArrayKey.class == c) {
                    IntArrayKey that = (IntArrayKey) obj;
                    if (this.alpha == that.alpha) {
                        if (this.beta == that.beta) {
                            return this.gamma == that.gamma &&
                                Arrays.equals(this.first, that.first) &&
                                    Arrays.equals(this.second, that.second);
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash seeded with 17, since 17*31 is 527. For example, alpha 1 with
        // everything else 0 or null gives 528, then 16368, 507408, 15729648, and finally
        // 487619088.
        int h = this.alpha + 527;
        h = h * 31 + beta;
        h = h * 31 + gamma;
        h = h * 31 + Arrays.hashCode(first);
        h = h * 31 + Arrays.hashCode(second);
        return h;
    }
}
