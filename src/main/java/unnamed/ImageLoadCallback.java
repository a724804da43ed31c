package unnamed;

/** The end of a house ad image load: whether the image was shown. */
public interface ImageLoadCallback {
    void onResult(boolean success);
}
