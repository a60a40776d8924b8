package location.api;

import android.os.IBinder;

/**
 * Remote side of the listener, bound to the ILocationListener descriptor.
 */
public final class LocationListenerProxy extends N0.a_2 implements LocationListener {

  LocationListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.ILocationListener");
  }
}
