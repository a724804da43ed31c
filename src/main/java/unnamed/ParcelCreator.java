/*
 * One Parcelable creator serves twelve parcelable types, chosen by the type byte: values 0 through
 * 10 each select one type, and any other value selects NestedSavedState. Both createFromParcel
 * overloads dispatch the same way, and the overload without a loader passes null as the loader.
 * newArray builds an array whose element type matches the same byte. readList backs type 0 and can
 * also be called directly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction, so a given instance always creates the same type.
     */
    public final byte type;

    public ParcelCreator(byte b) {
        this.type = b;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return readList(parcel, null);
            case 1:
                return new ViewSavedState(parcel, null);
            case 2:
                return new ListSavedState(parcel, null);
            case 3:
                return new PagerSavedState(parcel, null);
            case 4:
                return new ScrollSavedState(parcel, null);
            case 5:
                return new PanelSavedState(parcel, null);
            case 6:
                return new SheetSavedState(parcel, null);
            case 7:
                return new ToggleSavedState(parcel, null);
            case 8:
                return new TabsSavedState(parcel, null);
            case 9:
                // ParcelState is built from the parcel alone in both overloads; no class loader
                // reaches it.
                return new ParcelState(parcel);
            case 10:
                return new LayoutSavedState(parcel, null);
            default:
                // After the constructor has read its part, position, offset and childState are
                // read in this fixed order, which must match the order in which they were written.
                NestedSavedState createFromParcel = new NestedSavedState(parcel, null);
                createFromParcel.position = parcel.readInt();
                createFromParcel.offset = parcel.readInt();
                createFromParcel.childState = parcel.readParcelable(null);
                return createFromParcel;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ParcelableList[i];
            case 1:
                return new ViewSavedState[i];
            case 2:
                return new ListSavedState[i];
            case 3:
                return new PagerSavedState[i];
            case 4:
                return new ScrollSavedState[i];
            case 5:
                return new PanelSavedState[i];
            case 6:
                return new SheetSavedState[i];
            case 7:
                return new ToggleSavedState[i];
            case 8:
                return new TabsSavedState[i];
            case 9:
                return new ParcelState[i];
            case 10:
                return new LayoutSavedState[i];
            default:
                return new NestedSavedState[i];
        }
    }

    /**
     * Reads an int count followed by that many values through Parcel.readValue. Example: a parcel
     * holding 2, "a", 5 yields a list of "a" and 5.
     */
    public static ParcelableList readList(Parcel parcel, ClassLoader classLoader) {
        ClassLoader classLoader2;
        // A null loader falls back to the loader of this class, so the path without a loader can
        // still resolve value classes.
        if (classLoader == null) {
            classLoader2 = ParcelCreator.class.getClassLoader();
        } else {
            classLoader2 = classLoader;
        }
        int readInt = parcel.readInt();
        // A zero count returns the no-argument ParcelableList without touching the builder; a
        // negative count skips the loop and wraps an empty built list.
        if (readInt == 0) {
            return new ParcelableList();
        }
        ListBuilder builder = SingletonList.INSTANCE.builder();
        for (int i = 0; i < readInt; i++) {
            builder.add(parcel.readValue(classLoader2));
        }
        return new ParcelableList(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.type) {
            case 0:
                return readList(parcel, classLoader);
            case 1:
                return new ViewSavedState(parcel, classLoader);
            case 2:
                return new ListSavedState(parcel, classLoader);
            case 3:
                return new PagerSavedState(parcel, classLoader);
            case 4:
                return new ScrollSavedState(parcel, classLoader);
            case 5:
                return new PanelSavedState(parcel, classLoader);
            case 6:
                return new SheetSavedState(parcel, classLoader);
            case 7:
                return new ToggleSavedState(parcel, classLoader);
            case 8:
                return new TabsSavedState(parcel, classLoader);
            case 9:
                return new ParcelState(parcel);
            case 10:
                return new LayoutSavedState(parcel, classLoader);
            default:
                NestedSavedState nestedSavedState = new NestedSavedState(parcel, classLoader);
                nestedSavedState.position = parcel.readInt();
                nestedSavedState.offset = parcel.readInt();
                // childState is read with the caller's loader here, where the one-argument
                // overload passes null.
                nestedSavedState.childState = parcel.readParcelable(classLoader);
                return nestedSavedState;
        }
    }
}
