/*
 * Abstract options base that passes 0 to its parent constructor and exposes a zero flags constant.
 */
package unnamed;

public abstract class AbstractOptionsBase extends BaseOptions implements OptionsContract {
    public static final int NO_FLAGS = 0;

    protected AbstractOptionsBase() {
        super(0);
    }
}
