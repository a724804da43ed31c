/*
 * Connection description filled from the three slots of an IndicatorHolder. Equality and hashing
 * use only name and networkType, so two values that differ only in subtype are equal. equals
 * dereferences name, so name must not be null.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class ConnectionInfo2 {
    public final String name;
    public final NetworkType networkType;
    public final String subtype;

    public ConnectionInfo2(IndicatorHolder holder) {
        this.name = (String) holder.first;
        this.networkType = (NetworkType) holder.second;
        this.subtype = (String) holder.third;
    }

    public final String getNetworkTypeName() {
        NetworkType type = this.networkType;
        if (type == null) {
            return "unknown";
        }
        // The English locale keeps the lowercase name stable on devices with other default
        // locales; a null type gives "unknown".
        return type.name().toLowerCase(Locale.ENGLISH);
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof ConnectionInfo2) && this.name.equals(((ConnectionInfo2) obj).name) && Objects.equals(this.networkType, ((ConnectionInfo2) obj).networkType)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{this.name, this.networkType});
    }
}
