package location.api;

import android.os.IInterface;

/**
 * Binder interface of a location listener, bound to the ILocationListener descriptor.
 */
public interface LocationListener extends IInterface {
}
