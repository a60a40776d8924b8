/*
 * Downloads a city's places from the backend with a conditional request and records the server's
 * Last-Modified value for the next request. fetchPlaces reads the stored value from
 * SyncStatusStore, sends it, and then maps the status code. A 200 yields the body, 304 and 204
 * yield null, and any other code throws an IOException.
 */
package app.map3;

import android.util.Log;

import app.city.CityKey;
import app.keyboard.ConfigReader;
import app.res.ConfigIds;

import com.galvaro.android.veganplace.VeganPlaceRestService;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class PlaceApiClient {

  private final SyncStatusStore syncStatus;
  private final VeganPlaceRestService restService;

  public PlaceApiClient(SyncStatusStore syncStatus) {
    PlaceServiceFactory serviceFactory = new PlaceServiceFactory();
    this.syncStatus = syncStatus;
    // Connection settings and credentials are read from app configuration when the client is
    // built. A later change therefore reaches only clients created afterwards.
    this.restService = serviceFactory.createService(
        ConfigReader.read(ConfigIds.apiMachineId),
        ConfigReader.read(ConfigIds.apiBaseUrl),
        ConfigReader.read(ConfigIds.apiKey),
        ConfigReader.read(ConfigIds.apiSecret),
        "2.8.4-1"
    );
  }

  private List emptyResult() {
    Log.i("VN.getAllVeganPlaces","Returning null. Data from backend was empty");
    return null;
  }

  private List unmodifiedResult() {
    Log.i("VN.getAllVeganPlaces","Returning null. Data from backend was not modified");
    return null;
  }

  private int countPlaces(List places) {
    return places == null ? 0 : places.size();
  }

  private List processResponse(Response response, CityKey cityKey) {
    String lastModified = response.headers().get("Last-Modified");
    List places = (List) response.body();

    // Stored only with places, so a later request sends it as If-Modified-Since.
    if (places != null) {
      syncStatus.saveLastModified(lastModified, cityKey);
    }

    Log.i("VN.getAllVeganPlaces","Returning " + countPlaces(places) + " places from backend - lastModified=" + lastModified);

    return places;
  }

  public List fetchPlaces(boolean forceUpdate, CityKey cityKey) throws IOException {
    // This is null when forceUpdate is set or when no value is stored for the city yet.
    String ifModifiedSince = syncStatus.getLastModified(forceUpdate, cityKey);

    Log.i("VN.getAllVeganPlaces","Fetching data from backend - force=" + forceUpdate + ", cityId=" + cityKey + ", ifModifiedSince=" + ifModifiedSince);

    Response response = restService.getAllVeganPlaces(ifModifiedSince, cityKey.getValue()).execute();

    switch (response.code()) {
      case 200 : return processResponse(response, cityKey);
      case 304 : return unmodifiedResult();
      case 204 : return emptyResult();
      default:
        Log.e("VN.getAllVeganPlaces","Error fetching places from backend.");
        // The message carries the code and the reason. For example, a 500 reply with reason
        // Internal Server Error gives "500 - Internal Server Error".
        throw new IOException(response.code() + " - " + response.message());
    }
  }

}
