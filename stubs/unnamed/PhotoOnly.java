/* Stand-in for the picker's photos-only media type (images, as ImageOnly). */
package unnamed;

public final class PhotoOnly {
    public static final PhotoOnly INSTANCE = new PhotoOnly();
    public static final String MIME_TYPE = "image/*";

    private PhotoOnly() {
    }
}
