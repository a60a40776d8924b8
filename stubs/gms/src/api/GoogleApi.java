// Stand-in for play-services-base's com.google.android.gms.common.api.GoogleApi.
package api;

import android.content.Context;
import android.os.Looper;

import app.task.Task;
import app.task.TaskSource;
import com.google.android.gms.common.api.internal.ListenerHolder;
import common.ApiClient;
import internal.RegistrationMethods;
import internal.TaskApiCall;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs an API's calls against its client, here one client per instance built on the main
 * looper, and keeps the listeners registered through it.
 * Calls run at once on the calling thread; their tasks complete when the service answers.
 */
public abstract class GoogleApi {

    private final Context context;
    private final Api api;
    private final Map<ListenerHolder.ListenerKey, RegistrationMethods> registrations = new HashMap<>();
    private ApiClient client;

    protected GoogleApi(Context context, Api api, Api.ApiOptions options, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
    }

    private synchronized ApiClient getClient() {
        if (client == null) {
            client = api.buildClient(context, Looper.getMainLooper());
        }
        return client;
    }

    /**
     * Runs a reading call.
     */
    public Task doRead(TaskApiCall call) {
        TaskSource source = new TaskSource();
        call.run(getClient(), source);
        return source.getTask();
    }

    /**
     * Registers the held listener; the task completes once the service has it.
     */
    public Task doRegisterEventListener(RegistrationMethods methods) {
        synchronized (registrations) {
            registrations.put(methods.holder.getListenerKey(), methods);
        }
        TaskSource source = new TaskSource();
        methods.register.accept(getClient(), source);
        return source.getTask();
    }

    /**
     * Runs the unregister call of the listener registered under the key, then drops the listener
     * so nothing reaches it any more. A key nothing is registered under completes with null.
     */
    public Task doUnregisterEventListener(ListenerHolder.ListenerKey key, int methodKey) {
        RegistrationMethods methods;
        synchronized (registrations) {
            methods = registrations.remove(key);
        }
        TaskSource source = new TaskSource();
        if (methods == null) {
            source.setResult(null);
        } else {
            methods.unregister.accept(getClient(), source);
            methods.holder.clear();
        }
        return source.getTask();
    }

    /**
     * The attribution tag for contexts that have none; Play services keeps it with the client's
     * identity, which the stand-in does not track.
     */
    protected String getApiFallbackAttributionTag(Context context) {
        return null;
    }

    /**
     * How an API reports failures; only the defaults exist here.
     */
    public static final class Settings {

        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {
        }
    }
}
