/*
 * Immutable value object that holds one snapshot of device state: battery level and velocity,
 * proximity, orientation, and RAM and disk usage. It supplies value-based equals, hashCode and
 * toString. Both equals and hashCode use all six fields, so equal snapshots always hash the same.
 */
package unnamed;

public final class DeviceSnapshot extends mm0 {
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;
    /**
     * Boxed so that an unknown battery level can be null. Both equals and hashCode handle the null
     * case on their own.
     */
    public final Double batteryLevel;
    
    public DeviceSnapshot(final Double batteryLevel, final int batteryVelocity, final boolean proximityOn, final int orientation, final long ramUsed, final long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any mm0 and then reads its fields through a DeviceSnapshot cast. A null argument
        // fails the instanceof test and returns false.
        if (o instanceof mm0) {
            final mm0 other = (mm0)o;
            final Double batteryLevel = this.batteryLevel;
            // Two null battery levels count as equal. A non-null level is compared with
            // Double.equals, which also treats NaN as equal to NaN.
            if (batteryLevel == null) {
                if (((DeviceSnapshot) other).batteryLevel != null) {
                    return false;
                }
            }
            else if (!batteryLevel.equals(((DeviceSnapshot) other).batteryLevel)) {
                return false;
            }
            final int otherVelocity = ((DeviceSnapshot) other).batteryVelocity;
            if (this.batteryVelocity == otherVelocity && this.proximityOn == ((DeviceSnapshot) other).proximityOn && this.orientation == ((DeviceSnapshot) other).orientation && this.ramUsed == ((DeviceSnapshot) other).ramUsed && this.diskUsed == ((DeviceSnapshot) other).diskUsed) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final Double batteryLevel = this.batteryLevel;
        int hashCode;
        // A null battery level contributes 0 to the hash, matching the null handling in equals.
        if (batteryLevel == null) {
            hashCode = 0;
        }
        else {
            hashCode = batteryLevel.hashCode();
        }
        final int velocity = this.batteryVelocity;
        // These are the same constants that Boolean.hashCode returns for true and false.
        final int proximity = this.proximityOn ? 1231 : 1237;
        final int orientation = this.orientation;
        final long ramUsed = this.ramUsed;
        // Folds the 64-bit value into 32 bits the same way Long.hashCode does, so the high bits
        // are not lost.
        final int ramHash = (int)(ramUsed ^ ramUsed >>> 32);
        final long diskUsed = this.diskUsed;
        // Each field is XORed in and then multiplied by 1000003. The start value 0xF4243 is also
        // 1000003, so the first step is (levelHash ^ 1000003) * 1000003. Any int overflow just
        // wraps.
        return (((((hashCode ^ 0xF4243) * 1000003 ^ velocity) * 1000003 ^ proximity) * 1000003 ^ orientation) * 1000003 ^ ramHash) * 1000003 ^ (int)(diskUsed ^ diskUsed >>> 32);
    }
    
    @Override
    public final String toString() {
        // A null battery level prints as "null" through StringBuilder.append(Object), for example
        // "Device{batteryLevel=null, batteryVelocity=0, ...".
        final StringBuilder sb = new StringBuilder("Device{batteryLevel=");
        sb.append(this.batteryLevel);
        sb.append(", batteryVelocity=");
        sb.append(this.batteryVelocity);
        sb.append(", proximityOn=");
        sb.append(this.proximityOn);
        sb.append(", orientation=");
        sb.append(this.orientation);
        sb.append(", ramUsed=");
        sb.append(this.ramUsed);
        sb.append(", diskUsed=");
        // The helper receives diskUsed, the closing brace and the builder, and finishes the text.
        return StringBuilderUtils.appendAndBuild(this.diskUsed, "}", sb);
    }
}
