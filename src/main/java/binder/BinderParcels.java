package binder;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers for binder calls; a typed object is preceded by a flag telling whether it is
 * there.
 */
public abstract class BinderParcels {

    /**
     * Returns null when the sender wrote a null object.
     */
    public static <T> T readTypedObject(final Parcel parcel, final Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void writeTypedObject(final Parcel parcel, final Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(final Parcel parcel, final IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /**
     * Fails when the parcel still holds unread data, so a call with more arguments than expected
     * is refused.
     */
    public static void enforceNoDataAvail(final Parcel parcel) {
        final int available = parcel.dataAvail();
        if (available > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + available);
        }
    }
}
