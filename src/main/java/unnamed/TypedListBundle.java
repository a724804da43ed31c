/*
 * A Parcelable holding a string list and a list of gr objects. The constructor reads them in the
 * same order writeToParcel writes them, names first, and the parcel format relies on that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// 类型化列表对象
public final class TypedListBundle implements Parcelable {
    // 创建者
    public static final Parcelable.Creator<TypedListBundle> CREATOR = new zv5((byte) 8);
    // 名称列表
    public final ArrayList names;
    public final ArrayList items;
    @Override
    public final int describeContents() {
        return 0;
    }
    // 列表数据
    public TypedListBundle(Parcel parcel) {
        // 列表名称
        this.names = parcel.createStringArrayList();
        // gr.CREATOR rebuilds each element of the second list.
        this.items = parcel.createTypedArrayList(gr.CREATOR);
    }
    // 写入打包对象
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // 写入打包对象
        parcel.writeStringList(this.names);
        // Written after the names so the constructor reads the two lists back in the same order.
        parcel.writeTypedList(this.items);
    }
}
