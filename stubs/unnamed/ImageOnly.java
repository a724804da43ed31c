/* Stand-in for ActivityResultContracts.PickVisualMedia.ImageOnly. */
package unnamed;

public final class ImageOnly {
    public static final ImageOnly INSTANCE = new ImageOnly();
    public static final String MIME_TYPE = "image/*";

    private ImageOnly() {
    }
}
