package unnamed;

/** An editable text field of a widget layout: the key its value is stored under and its label. */
public final class TextField {
    public final String key;
    public final String label;

    public TextField(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
