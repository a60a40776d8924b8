package internal;

import com.google.android.gms.common.api.Status;

/**
 * Stands in for Google Play services' IStatusCallback: a reply that carries only a status.
 */
public interface StatusCallbacks {

    void onStatus(Status status);

    /**
     * Base of the app's status callbacks.
     */
    abstract class StatusCallback implements StatusCallbacks {
    }
}
