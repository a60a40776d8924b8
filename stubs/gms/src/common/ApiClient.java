// Stand-in for play-services-base's com.google.android.gms.common.internal.GmsClient.
package common;

import android.content.Context;
import android.os.Looper;

/**
 * The app's end of the connection to a Play services service, connected on first use.
 */
public abstract class ApiClient {

    private final Context context;
    private final Looper looper;
    private Object service;

    protected ApiClient(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    /**
     * The service the client's calls go to.
     */
    public final synchronized Object getService() {
        if (service == null) {
            service = createService(context, looper);
        }
        return service;
    }

    /**
     * Connects to the service; its callbacks run on the looper.
     */
    protected abstract Object createService(Context context, Looper looper);
}
