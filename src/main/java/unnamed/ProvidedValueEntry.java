/*
 * Records one provided value with its source, resolver, scope key and two flags. getValue returns
 * null for an entry marked empty and otherwise the stored value.
 */
package unnamed;

public final class ProvidedValueEntry {
    public final ValueSource source;
    public final boolean isEmptyValue;
    public final ResolverRef resolver;
    public final NodeKey scope;
    public final boolean required;
    public final Object value;
    public boolean valid;

    public ProvidedValueEntry(ValueSource valueSource, Object obj, boolean z, ResolverRef resolverRef, NodeKey nodeKey, boolean z2) {
        this.source = valueSource;
        this.isEmptyValue = z;
        this.resolver = resolverRef;
        this.scope = nodeKey;
        this.required = z2;
        this.value = obj;
        // Every entry starts valid; valid is the only field that can change afterwards.
        this.valid = true;
    }

    public final Object getValue() {
        if (this.isEmptyValue) {
            return null;
        }
        Object value = this.value;
        if (value != null) {
            return value;
        }
        // A non-empty entry with a null value is reported and Failures.fail runs; null is returned
        // only if that call returns.
        ErrorReporter.report("Unexpected form of a provided value");
        Failures.fail();
        return null;
    }
}
