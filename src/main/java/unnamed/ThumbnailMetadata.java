package unnamed;

/** Metadata marking a thumbnail by its presentation time. */
public final class ThumbnailMetadata implements MetadataEntry {

  /** The presentation timestamp of the thumbnail, in microseconds. */
  public final long presentationTimeUs;

  /** Creates an instance with the given {@code presentationTimeUs}. */
  public ThumbnailMetadata(long presentationTimeUs) {
    this.presentationTimeUs = presentationTimeUs;
  }

  // Equality

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    ThumbnailMetadata otherMetadata = (ThumbnailMetadata) other;
    return presentationTimeUs == otherMetadata.presentationTimeUs;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Long.hashCode(presentationTimeUs);
    return result;
  }

  @Override
  public String toString() {
    return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;
  }
}
