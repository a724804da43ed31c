/*
 * Immutable latitude/longitude pair stored as a metadata entry. The constructor rejects values
 * outside the valid degree ranges.
 */
package unnamed;

public final class GeoCoordinates implements MetadataEntry {
    public final float latitude;
    public final float longitude;

    public GeoCoordinates(float latitude, float longitude) {
        // The bounds are inclusive: 90.0 is accepted and 90.1 rejected. NaN fails every
        // comparison, so it is always rejected.
        CommonUtils.checkArgument("Invalid latitude or longitude", latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj != null && GeoCoordinates.class == obj.getClass() && latitude == ((GeoCoordinates) obj).latitude && longitude == ((GeoCoordinates) obj).longitude;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31, so the result equals 31 * (31 * 17 + latHash) + lonHash, the usual 17/31
        // fold over the two fields.
        return (Float.hashCode(latitude) + 527) * 31 + Float.hashCode(longitude);
    }

    @Override
    public final String toString() {
        float latitude = this.latitude;
        float longitude = this.longitude;
        int latLength = String.valueOf(latitude).length();
        int lonLength = String.valueOf(longitude).length();
        // The capacity of 26 is the fixed text: "xyz: latitude=" (14 chars) plus ", longitude="
        // (12). The two number lengths are added to it.
        return new StringBuilder(latLength + 26 + lonLength).append("xyz: latitude=").append(latitude).append(", longitude=").append(longitude).toString();
    }
}
