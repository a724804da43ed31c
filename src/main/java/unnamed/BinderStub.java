/*
 * Receives results over Binder and hands each one, an int code plus an optional Bundle, to a
 * ResultHandler.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderStub extends Binder implements ResultReceiverInterface {
    public static final int DEFAULT_FLAGS;
    public final ResultHandler handler;

    static {
        DEFAULT_FLAGS = 0;
    }

    public BinderStub(ResultHandler handler) {
        super();
        this.handler = handler;
        // Registering this object under the descriptor lets callers in the same process get it
        // back from queryLocalInterface instead of a proxy.
        attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = ResultReceiverInterface.DESCRIPTOR;
        // Codes 1 through 16777215 must begin with the descriptor, and enforceInterface rejects a
        // parcel written for another interface.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // This code answers with the descriptor string; codes not handled here fall back to
        // Binder.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        } else if (i == 16777215) {
            parcel2.writeNoException();
            parcel2.writeInt(1);
            return true;
        } else if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            // Code 1 carries an int and then a Bundle that may be null; both go to
            // handler.onResult, and no reply data is written.
            int readInt = parcel.readInt();
            Bundle bundle = (Bundle) parcel.readTypedObject(Bundle.CREATOR);
            this.handler.onResult(readInt, bundle);
            return true;
        }
    }
}
