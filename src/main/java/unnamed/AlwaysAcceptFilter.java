/*
 * Filter that accepts every subject, offering one shared instance and a shared default sink as
 * constants.
 */
package unnamed;

public final class AlwaysAcceptFilter extends FilterBase {
    public static final AlwaysAcceptFilter INSTANCE = new AlwaysAcceptFilter();

    public static final SharedSink sharedSink = SinkDefaults.DEFAULT;

    @Override
    public final boolean accept(FilterSubject subject) {
        return true;
    }
}
