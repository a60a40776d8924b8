// Stand-in for play-services-base's com.google.android.gms.common.api.internal.IStatusCallback.
package internal;

import com.google.android.gms.common.api.Status;

/**
 * A reply that carries only a status.
 */
public interface StatusCallbacks {

    void onStatus(Status status);

    /**
     * Base of the app's status callbacks.
     */
    abstract class StatusCallback implements StatusCallbacks {
    }
}
