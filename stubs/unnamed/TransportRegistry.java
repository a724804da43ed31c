/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

public class TransportRegistry {
    public UploadTarget uploader;

    public static TransportRegistry getInstance() {
        return null;
    }
}
