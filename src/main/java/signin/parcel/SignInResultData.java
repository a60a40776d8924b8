/*
 * Parcelable result holding a code, a result code and an optional Intent. They are written as
 * safe-parcel fields 1 to 3 and read back by SignInResultDataCreator. SignInCallbacksStub reads
 * one for transaction code 3.
 */
package signin.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResultData extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<SignInResultData> CREATOR = new SignInResultDataCreator();

    final int code;

    /**
     * Compared with ConnectionResult.SUCCESS to choose the status. The creator defaults it to 0,
     * which equals SUCCESS, so a parcel lacking field 2 reports success.
     */
    private int resultCode;

    /**
     * Null when no Intent came in field 3, and left out of the parcel when null.
     */
    private Intent data;

    SignInResultData(int code,
                     int resultCode,
                     Intent data) {
        this.code = code;
        this.resultCode = resultCode;
        this.data = data;
    }

    /**
     * Succeeded when the result code is the connection result's SUCCESS.
     */
    @Override
    public final Status getStatus() {
        return this.resultCode == ConnectionResult.SUCCESS ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Keep these ids in step with the creator, which matches fields by id.
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        SafeParcelWriter.writeParcelable(parcel, 3, data, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
