/*
 * Serves places from the local database and replaces a city's stored places with freshly
 * downloaded ones. Reads first load the needed images, then hand them to a PlaceRecordMapper so
 * each row comes back with its pictures. Writes convert the downloaded DTOs into VeganPlace
 * objects, then swap the city's image and place rows inside one transaction.
 */
package app.map3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.city.CityKey;
import app.database.DatabaseHolder;
import app.keyboard.PlaceImageMap;
import app.placeimage.PlaceImageStore;

import com.galvaro.android.app.VeganNorwayApp;
import com.galvaro.android.veganplace.VeganPlaceDTO;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

public class LocalPlaceStore {

  private final DatabaseHolder databaseHelper;

  private final LocalPlaceDao placeDao;

  private final PlaceImageStore imageStore;

  public LocalPlaceStore(Context context) {
    // The application context must be the app's own application class, or this cast throws
    // ClassCastException.
    VeganNorwayApp databaseRegistry = (VeganNorwayApp) context.getApplicationContext();
    this.databaseHelper = databaseRegistry.getServices();
    this.placeDao = new LocalPlaceDao();
    this.imageStore = new PlaceImageStore();
  }

  private static VeganPlace toVeganPlace(CityKey cityKey, VeganPlaceDTO dto) {
    return new VeganPlace(dto, cityKey);
  }

  public List getPlaces(CityKey cityKey) {
    SQLiteDatabase database = databaseHelper.getDatabase();
    // The city's images are loaded before the places are read, so the mapper can attach them as
    // each row is mapped.
    PlaceImageMap allImages = imageStore.loadAllImagesForCity(cityKey, database);
    PlaceRecordMapper recordMapper = new PlaceRecordMapper(allImages);

    return placeDao.queryPlacesByCity(cityKey, database, recordMapper);
  }

  public VeganPlace getPlace(VeganPlaceId placeId) {
    SQLiteDatabase database = databaseHelper.getDatabase();
    PlaceImageMap images = PlaceImageMap.of(placeId, imageStore.loadImagesForPlace(placeId, database));
    PlaceRecordMapper recordMapper = new PlaceRecordMapper(images);

    return placeDao.queryPlace(placeId, database, recordMapper);
  }

  public List savePlaces(List dtos, CityKey cityKey) throws IOException {
    // Conversion runs before the transaction opens, so a DTO that fails to convert throws before
    // any row is touched.
    List places = (List) dtos.stream()
        .map(dto -> LocalPlaceStore.toVeganPlace(cityKey, (VeganPlaceDTO) dto))
        .collect(Collectors.toList());

    PlaceRecordMapper recordMapper =
        new PlaceRecordMapper(new PlaceImageMap());

    SQLiteDatabase database = databaseHelper.getDatabase();
    try {
      database.beginTransaction();

      imageStore.deleteImagesForCity(cityKey, database);
      placeDao.deletePlacesForCity(cityKey, database);
      placeDao.insertPlaces(places, cityKey, database, recordMapper);
      imageStore.saveAllImages(places, cityKey, database);

      // Without this call, endTransaction in the finally block rolls back. Any failure in the four
      // steps above therefore keeps the city's previous places and images.
      database.setTransactionSuccessful();
    } catch (Exception e) {
      Log.e("VN.saveAllPlaces","Error saving places in the database. Rolling back transaction.");

      throw new IOException(e);
    } finally {
      database.endTransaction();
    }

    return places;
  }

}
