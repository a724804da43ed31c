package unnamed;

/** An image field of a widget layout (avatar, photo), chosen with the photo picker; aspectRatio is its frame's width / height. */
public final class PickerField {
    public final String key;
    public final String label;
    public final float aspectRatio;

    public PickerField(String key, String label, float aspectRatio) {
        this.key = key;
        this.label = label;
        this.aspectRatio = aspectRatio;
    }
}
