// Stand-in for play-services-base's com.google.android.gms.common.api.Api.
package api;

import android.content.Context;
import android.os.Looper;

import common.ApiClient;

/**
 * Names an API and builds the client its calls run against.
 */
public final class Api {

    private final AbstractClientBuilder clientBuilder;

    /**
     * The name and key tell APIs and client types apart inside Play services; here each GoogleApi
     * owns its client, so only the builder is kept.
     */
    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
        this.clientBuilder = clientBuilder;
    }

    ApiClient buildClient(Context context, Looper looper) {
        return clientBuilder.buildClient(context, looper);
    }

    /**
     * Builds an API's client on a looper.
     */
    public abstract static class AbstractClientBuilder {

        public abstract ApiClient buildClient(Context context, Looper looper);
    }

    /**
     * Identifies the client type of an API.
     */
    public static final class ClientKey {
    }

    /**
     * Options an API is used with.
     */
    public interface ApiOptions {

        NoOptions NO_OPTIONS = new NoOptions();

        /**
         * For APIs that take no options.
         */
        final class NoOptions implements ApiOptions {

            private NoOptions() {
            }
        }
    }
}
