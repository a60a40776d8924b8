/*
 * IInterface callback that delivers a status together with a location for each result.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface LocationResultCallback extends IInterface
{
	void onLocationResult(
		Status status,
		Location location );

}
