/*
 * Immutable condition made of a binding, a rule type, a comparison value and two nested lists
 * named all and any. The static block creates the companion and a table of lazily built
 * serializers for the two list fields. The bitmask constructor fills each field from its argument
 * or a default, and equals, hashCode and toString each cover all five fields.
 */
package unnamed;

import java.util.List;

public final class LayoutCondition
{
    public static final ConditionCompanion Companion;
    public static final LazyValue[] childSerializers;
    public final String binding;
    public final String ruleType;
    public final String value;
    public final List all;
    public final List any;
    
    static {
        Companion = new ConditionCompanion();
        // Only indexes 3 and 4, the positions of all and any, get a lazy provider; indexes 0 to 2
        // stay null.
        final LazyValue[] serializers = new LazyValue[5];
        final SerializerProvider allProvider = new SerializerProvider((byte)16);
        final LazyMode publication = LazyMode.PUBLICATION;
        serializers[3] = Lazies.create(publication, allProvider);
        serializers[4] = Lazies.create(publication, new SerializerProvider((byte)17));
        childSerializers = serializers;
    }
    
    /**
     * Bit i of n tells whether the i-th value was supplied, and a clear bit puts a default in its
     * place. Example: n = 0x5 keeps s and s3, sets ruleType to "isTrue", and sets all and any to
     * EmptyItems.INSTANCE.
     */
    public LayoutCondition(final int n, final String s, final String s2, final String s3, final List all, final List any) {
        if ((n & 0x1) == 0x0) {
            this.binding = "";
        }
        else {
            this.binding = s;
        }
        if ((n & 0x2) == 0x0) {
            this.ruleType = "isTrue";
        }
        else {
            this.ruleType = s2;
        }
        if ((n & 0x4) == 0x0) {
            this.value = "";
        }
        else {
            this.value = s3;
        }
        if ((n & 0x8) == 0x0) {
            this.all = EmptyItems.INSTANCE;
        }
        else {
            this.all = all;
        }
        if ((n & 0x10) == 0x0) {
            this.any = EmptyItems.INSTANCE;
        }
        else {
            this.any = any;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The same instance is equal at once; otherwise the fields are compared in order and the
        // first difference returns false.
        if (this != o) {
            if (!(o instanceof LayoutCondition)) {
                return false;
            }
            final LayoutCondition layoutCondition = (LayoutCondition)o;
            if (!StringUtil.areEqual(this.binding, layoutCondition.binding)) {
                return false;
            }
            if (!StringUtil.areEqual(this.ruleType, layoutCondition.ruleType)) {
                return false;
            }
            if (!StringUtil.areEqual(this.value, layoutCondition.value)) {
                return false;
            }
            if (!StringUtil.areEqual(this.all, layoutCondition.all)) {
                return false;
            }
            if (!StringUtil.areEqual(this.any, layoutCondition.any)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Chains binding, ruleType, value and all through the StringUtils helpers with factor 31,
        // then adds the hash of any; binding and any must be non-null, since their hashCode is
        // called directly.
        return this.any.hashCode() + StringUtils.hashValue(StringUtils.hashString(this.value, StringUtils.hashString(this.ruleType, this.binding.hashCode() * 31, 31), 31), 31, this.all);
    }
    
    @Override
    public final String toString() {
        final StringBuilder p = LayoutMath.startBuilder("LayoutCondition(binding=", this.binding, "", this.ruleType, ", value=");
        p.append(this.value);
        p.append(", all=");
        p.append(this.all);
        p.append(", any=");
        p.append(this.any);
        p.append(")");
        return p.toString();
    }
}
