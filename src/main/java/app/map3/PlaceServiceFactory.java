/*
 * Builds the REST service for place data. An OkHttp client is built from the machine id, key,
 * secret and API version, then Retrofit wraps it for the given base URL.
 */
package app.map3;

import app.network.AuthClientBuilder;
import app.rest.RetrofitFactory;

import com.galvaro.android.veganplace.VeganPlaceRestService;

import okhttp3.OkHttpClient;

public class PlaceServiceFactory {

  private final RetrofitFactory retrofitFactory = new RetrofitFactory();

  public VeganPlaceRestService createService(String apiMachineId, String apiBaseUrl, String apiKey, String apiSecret, String apiVersion) {
    OkHttpClient httpClientConfig = new AuthClientBuilder()
        .build(apiMachineId, apiKey, apiSecret, apiVersion);

    return (VeganPlaceRestService) retrofitFactory.create(apiBaseUrl, httpClientConfig, VeganPlaceRestService.class);
  }

}
