/*
 * Caller-side binder wrapper for a remote location listener, tagged with its interface descriptor.
 */
package location.api;

import app.ipc.RemoteProxy;
import android.os.IBinder;

public final class LocationListenerProxy extends RemoteProxy implements LocationListener {

  LocationListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.ILocationListener");
  }
}
