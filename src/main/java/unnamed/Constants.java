/*
 * Holds the ZERO constant and creates a g43 with 0 when the class loads.
 */
package unnamed;

// 常量
public abstract class Constants {
    // 零值
    public static final int ZERO = 0;

    static {
        new g43(0);
    }
}
