/*
 * Parcelable saved state that adds an error text and an error flag to the state of its superclass
 * h. writeToParcel writes the superclass data, then errorText through TextUtils, then hasError as
 * 1 or 0. The Parcel constructor reads them back in that same order, and both sides must keep it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class TextInputSavedState extends h {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new hj3((byte) 10);
    public CharSequence errorText;
    public boolean hasError;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.hasError = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextInputLayout.SavedState");
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" error=");
        sb.append(this.errorText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.errorText, parcel, i);
        // Written as 1 or 0; the Parcel constructor treats only 1 as true.
        parcel.writeInt(this.hasError ? 1 : 0);
    }

    public TextInputSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
