package app.network;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the HTTP client for the backend: every request carries the machine id, key, secret and
 * app version as headers.
 */
public class AuthClientBuilder {

    public OkHttpClient.Builder createBuilder(String machineId, String key, String secret, String version) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request().newBuilder()
                    .header("X-Machine-Id", machineId)
                    .header("X-Api-Key", key)
                    .header("X-Api-Secret", secret)
                    .header("X-App-Version", version)
                    .build();
            return chain.proceed(request);
        });
    }

    public OkHttpClient build(String machineId, String key, String secret, String version) {
        return createBuilder(machineId, key, secret, version).build();
    }

}
