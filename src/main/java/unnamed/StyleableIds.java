/*
 * Holds fixed int arrays exposed as public constants; many are empty, and each of the rest lists
 * between one and eleven values.
 */
package unnamed;

/**
 * The class is abstract and has only static members, so its fields are read without any instance.
 */
public abstract class StyleableIds {
    /**
     * final fixes each array reference, not its elements; code that writes into an array changes
     * it for every reader.
     */
    public static final int[] STYLEABLE_0 = {2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778};
    /**
     * Each empty array is a separate object of length zero, so reading any index of it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_1 = new int[0];
    public static final int[] STYLEABLE_2 = new int[0];
    public static final int[] STYLEABLE_3 = {2130969793, 2130969794, 2130969795, 2130969796};
    public static final int[] STYLEABLE_4 = {2130968953, 2130969753};
    public static final int[] STYLEABLE_5 = new int[0];
    public static final int[] STYLEABLE_6 = new int[0];
    public static final int[] STYLEABLE_7 = new int[0];
    public static final int[] STYLEABLE_8 = {2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251};
    public static final int[] STYLEABLE_9 = new int[0];
    public static final int[] STYLEABLE_10 = new int[0];
    public static final int[] STYLEABLE_11 = new int[0];
    public static final int[] STYLEABLE_12 = new int[0];
    public static final int[] STYLEABLE_13 = new int[0];
    public static final int[] STYLEABLE_14 = new int[0];
    public static final int[] STYLEABLE_15 = new int[0];
    public static final int[] STYLEABLE_16 = {2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617};
    public static final int[] STYLEABLE_17 = new int[0];
    public static final int[] STYLEABLE_18 = {2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654};
    public static final int[] STYLEABLE_19 = {2130969686, 2130969689};
    public static final int[] STYLEABLE_20 = new int[0];
    public static final int[] STYLEABLE_21 = {2130968646, 2130968994, 2130969371, 2130969618, 2130969658, 2130969895};
    public static final int[] STYLEABLE_22 = {2130969014, 2130969372};
    public static final int[] STYLEABLE_23 = {2130970027, 2130970028, 2130970029};
    public static final int[] STYLEABLE_24 = {2130968832, 2130970026};
    public static final int[] STYLEABLE_25 = new int[0];
    /**
     * Every non-empty array here is in ascending numeric order; in this array and the next, the
     * smaller values come first.
     */
    public static final int[] STYLEABLE_26 = {16842972, 16843551, 2130969414, 2130969658, 2130970244};
    public static final int[] STYLEABLE_27 = {16842960, 2130968934};
    public static final int[] STYLEABLE_28 = {2130969019};
    public static final int[] STYLEABLE_29 = new int[0];
    public static final int[] STYLEABLE_30 = new int[0];
    /**
     * Shares its first value with STYLEABLE_27, as STYLEABLE_21 and STYLEABLE_26 share one value,
     * so the same number can appear in several arrays.
     */
    public static final int[] STYLEABLE_31 = {2130968934, 2130969798, 2130969799, 2130969800, 2130969801};
    public static final int[] STYLEABLE_32 = new int[0];
    public static final int[] STYLEABLE_33 = {2130968929};
}
