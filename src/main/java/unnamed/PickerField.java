package unnamed;

/** An image field of a widget layout (avatar, photo), chosen with the photo picker. */
public final class PickerField {
    public final String key;
    public final String label;

    public PickerField(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
