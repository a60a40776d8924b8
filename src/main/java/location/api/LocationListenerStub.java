/*
 * Base class for in-process location listeners. Its asInterface returns the binder's own listener
 * when that listener lives in this process, and otherwise wraps the binder in a
 * LocationListenerProxy.
 */
package location.api;

import app.ipc.RemoteStub;
import android.os.IBinder;
import android.os.IInterface;

public abstract class LocationListenerStub extends RemoteStub implements LocationListener {


    public static LocationListener asInterface(IBinder iBinder) {
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        return (localInterface instanceof LocationListener) ? (LocationListener) localInterface : new LocationListenerProxy(iBinder);
    }

    protected LocationListenerStub() {
        super(null);
    }

}
