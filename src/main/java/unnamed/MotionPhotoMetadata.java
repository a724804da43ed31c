/*
 * Immutable value holding the start position and size of a motion photo's still image and of its
 * video, plus the photo's presentation timestamp in microseconds. equals compares all five fields
 * and requires the exact same class. hashCode folds in the same five fields, so equal objects
 * always hash alike.
 */
package unnamed;

public final class MotionPhotoMetadata implements MetadataEntry {
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MotionPhotoMetadata other = (MotionPhotoMetadata) o;
        return photoStartPosition == other.photoStartPosition
                && photoSize == other.photoSize
                && photoPresentationTimestampUs == other.photoPresentationTimestampUs
                && videoStartPosition == other.videoStartPosition
                && videoSize == other.videoSize;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 31 before adding each field's Long.hashCode, which XORs
        // the high and low 32 bits; with all five fields zero the result is 17·31⁵ = 486695567.
        int result = 17;
        result = 31 * result + Long.hashCode(photoStartPosition);
        result = 31 * result + Long.hashCode(photoSize);
        result = 31 * result + Long.hashCode(photoPresentationTimestampUs);
        result = 31 * result + Long.hashCode(videoStartPosition);
        result = 31 * result + Long.hashCode(videoSize);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by name in declaration order, which is useful for logs and test
        // failures.
        StringBuilder builder = new StringBuilder("Motion photo metadata: ");
        builder.append("photoStartPosition=").append(photoStartPosition);
        builder.append(", photoSize=").append(photoSize);
        builder.append(", photoPresentationTimestampUs=").append(photoPresentationTimestampUs);
        builder.append(", videoStartPosition=").append(videoStartPosition);
        builder.append(", videoSize=").append(videoSize);
        return builder.toString();
    }
}
