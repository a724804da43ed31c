package unnamed;

import java.util.List;

/** The editable fields of a layout: text fields, image fields and list keys, in layout order. */
public final class ProfileFields {
    public final List textFields;
    public final List pickerFields;
    public final List listKeys;

    public ProfileFields(List textFields, List pickerFields, List listKeys) {
        this.textFields = textFields;
        this.pickerFields = pickerFields;
        this.listKeys = listKeys;
    }
}
