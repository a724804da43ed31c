/*
 * Three update intervals, STATIC, MINUTE and SECOND, plus one shared IntervalHelper instance.
 */
package unnamed;

public enum UpdateInterval {
    STATIC,

    MINUTE, SECOND;
    public static final IntervalHelper INSTANCE = new IntervalHelper();
}
