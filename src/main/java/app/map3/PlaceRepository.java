/*
 * Combines the backend client and the local store. Fetched places are saved and returned, and the
 * stored copy is the fallback when the backend sends nothing new.
 */
package app.map3;

import android.content.Context;

import app.city.CityKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlaceRepository {

  private final PlaceApiClient apiClient;

  private final LocalPlaceStore localStore;

  public PlaceRepository(Context context) {
    SyncStatusStore syncStatus = new SyncStatusStore(context);
    this.apiClient = new PlaceApiClient(syncStatus);
    this.localStore = new LocalPlaceStore(context);
  }

  private List fetchAndStore(boolean forceUpdate, CityKey cityKey) throws IOException {
    List places = apiClient.fetchPlaces(forceUpdate, cityKey);
    // A null from the client (not modified, no content, or no body) becomes an empty list and
    // leaves the stored places untouched.
    return places == null ? new ArrayList() : localStore.savePlaces(places, cityKey);
  }

  public VeganPlace getPlace(VeganPlaceId placeId) {
    return localStore.getPlace(placeId);
  }

  public List<VeganPlace> getLocalPlaces(CityKey cityKey) {
    return localStore.getPlaces(cityKey);
  }

  public List<VeganPlace> getPlaces(boolean forceUpdate, CityKey cityKey) throws IOException {

    // For example, a 304 reply gives an empty list, so the stored places are returned instead. If
    // none are stored, a forced fetch with no stored Last-Modified value is the last try, and its
    // result is returned even when it is empty.
    List places = fetchAndStore(forceUpdate, cityKey);
    if (!places.isEmpty()) {
      return places;
    }

    places = getLocalPlaces(cityKey);
    if (!places.isEmpty()) {
      return places;
    }

    return fetchAndStore(true, cityKey);
  }

}
