/*
 * Value object for one rollout assignment: a variant, a parameter key and value, and a template
 * version, with equals, hashCode and toString over all four fields.
 */
package unnamed;

public final class RolloutAssignment extends RolloutAssignmentBase {
    public final RolloutVariant rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(final RolloutVariantImpl rolloutVariant, final String parameterKey, final String parameterValue, final long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(final Object o) {
        Object o2 = o;
        boolean equals = true;
        if (o2 == this) {
            return true;
        }
        if (!(o instanceof RolloutAssignmentBase)) {
            return false;
        }
        o2 = o;
        // Equal only when variant, key, value and template version all match; this object's
        // variant, key and value must be non-null, since equals is called on them.
        if (!this.rolloutVariant.equals(((RolloutAssignment)o2).rolloutVariant) || !this.parameterKey.equals(((RolloutAssignment)o2).parameterKey) || !this.parameterValue.equals(((RolloutAssignment)o2).parameterValue) || this.templateVersion != ((RolloutAssignment)o2).templateVersion) {
            equals = false;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        final int hashCode = this.rolloutVariant.hashCode();
        final int hashCode2 = this.parameterKey.hashCode();
        final int hashCode3 = this.parameterValue.hashCode();
        final long templateVersion = this.templateVersion;
        // Uses the multiply-by-1000003 and XOR scheme (0xF4243 is 1000003) over the same four
        // fields that equals compares; the long is folded by XOR of its high and low halves, so
        // 0x100000002 becomes 1 ^ 2 = 3.
        return (((hashCode ^ 0xF4243) * 1000003 ^ hashCode2) * 1000003 ^ hashCode3) * 1000003 ^ (int)(templateVersion >>> 32 ^ templateVersion);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("RolloutAssignment{rolloutVariant=");
        sb.append(this.rolloutVariant);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        // The version and closing brace are handed with the builder to StringFormatter.append,
        // whose result is returned.
        return StringFormatter.append(this.templateVersion, "}", sb);
    }
}
