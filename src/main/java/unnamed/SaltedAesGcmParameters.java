/*
 * Holds salted AES-GCM parameters: an output variant and a salt size in bytes. create limits the
 * salt size to 8 through 12, while the constructor accepts any value. Equality and hashing use
 * exactly these two fields.
 */
package unnamed;

import java.util.Objects;

public final class SaltedAesGcmParameters extends EncryptionParameters {
    public final int saltSize;
    public final Variant variant;

    public SaltedAesGcmParameters(Variant variant, int saltSize) {
        this.variant = variant;
        this.saltSize = saltSize;
    }

    public static SaltedAesGcmParameters create(Variant variant, int saltSize) {
        // Sizes outside 8–12, such as 7 or 13, are reported and produce a null return, so callers
        // must handle null.
        if (saltSize >= 8 && saltSize <= 12) {
            return new SaltedAesGcmParameters(variant, saltSize);
        }
        ErrorListener2.report("Salt size must be between 8 and 12 bytes");
        return null;
    }

    @Override
    public final boolean requiresId() {
        // Any variant other than NONE requires an id.
        return variant != Variant.NONE;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SaltedAesGcmParameters)) {
            return false;
        }
        SaltedAesGcmParameters that = (SaltedAesGcmParameters) o;
        return that.variant == variant && that.saltSize == saltSize;
    }

    @Override
    public final int hashCode() {
        // Includes the class object in the hash alongside both fields.
        return Objects.hash(new Object[]{SaltedAesGcmParameters.class, variant, Integer.valueOf(saltSize)});
    }

    @Override
    public final String toString() {
        String valueOf = this.variant.label;
        int i = this.saltSize;
        // Presizes the builder for the fixed text plus the label and digits.
        StringBuilder sb = new StringBuilder(valueOf.length() + 48 + String.valueOf(i).length() + 1);
        sb.append("X-AES-GCM Parameters (variant: ");
        sb.append(valueOf);
        sb.append("salt_size_bytes: ");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
