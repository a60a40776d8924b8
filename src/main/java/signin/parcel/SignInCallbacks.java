/*
 * Callback interface through which the sign-in service delivers its response.
 */
package signin.parcel;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {

    void onSignInResponse(SignInResponse response);
}
