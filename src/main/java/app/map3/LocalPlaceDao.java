/*
 * Reads, deletes and inserts rows of the VEGAN_PLACE table through a PlaceRecordMapper passed in
 * on each call. The dao keeps no state. The caller hands in the database, so the caller decides
 * whether calls share a transaction; LocalPlaceStore does this to swap a city's rows in one step.
 */
package app.map3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.city.CityKey;

import java.util.ArrayList;
import java.util.List;

/** Stores and loads places in the local database */
public class LocalPlaceDao {

  private void insertPlace(SQLiteDatabase database, PlaceRecordMapper recordMapper, VeganPlace place) {
    ContentValues values = recordMapper.toContentValues(place);
    // insertOrThrow already throws on a failed insert. The -1 check also turns a failed return
    // value into an exception that names the place through its toString.
    long rowId = database.insertOrThrow("VEGAN_PLACE", null, values);

    if (rowId == -1) {
      throw new RuntimeException("Error saving place in the database: " + place);
    }
  }

  public void deletePlacesForCity(CityKey cityKey, SQLiteDatabase database) {
    Log.i("VN.deletePlaces","Deleting places from the database with cityId: " + cityKey.getValue());

    int deleted = database.delete("VEGAN_PLACE", "CITY_ID=?", new String[]{cityKey.asString()});

    Log.i("VN.deletePlaces","Deleted " + deleted + " places from the database");
  }

  public List queryPlacesByCity(CityKey cityKey, SQLiteDatabase database, PlaceRecordMapper recordMapper) {
    Log.i("VN.getAllPlaces","Getting places from the database with cityId: " + cityKey.getValue());

    List places = new ArrayList();
    // Keys are bound as selection arguments rather than written into the SQL. No sort order is
    // given, so rows come back in the database's own order.
    Cursor cursor = database.query("VEGAN_PLACE", PlaceColumns.getColumnNames(), "CITY_ID=?", new String[]{cityKey.asString()}, null, null, null, null);
    try {
      // If mapping any row throws, the error is logged and the places read so far are returned, so
      // the list can be partial. The finally block closes the cursor in every case.
      while (cursor.moveToNext()) {
        VeganPlace place = recordMapper.fromCursor(cursor);
        places.add(place);
      }
    } catch (Exception e) {
      Log.e("VN.getAllPlaces","Error getting places from the database.", e);
    } finally {
      cursor.close();
    }

    Log.i("VN.getAllPlaces","Returning " + places.size() + " places from the database");

    return places;
  }

  public VeganPlace queryPlace(VeganPlaceId placeId, SQLiteDatabase database, PlaceRecordMapper recordMapper) {
    Cursor cursor =
        database.query("VEGAN_PLACE", PlaceColumns.getColumnNames(), "PLACE_ID=?", new String[]{placeId.getIdString()}, null, null, null, null);
    try {
      // Only the first matching row is mapped. Null means either no row matched or mapping failed.
      if (cursor.moveToNext()) {
        return recordMapper.fromCursor(cursor);
      } else {
        return null;
      }
    } catch (Exception e) {
      Log.e("VN.getPlace","Error getting place from the database.", e);
      return null;
    } finally {
      cursor.close();
    }
  }

  public void insertPlaces(List places, CityKey cityKey, SQLiteDatabase database, PlaceRecordMapper recordMapper) {
    Log.i("VN.saveAllPlaces","Saving " + places.size() + " places in the database with cityId: " + cityKey.getValue());

    // Each element must be a VeganPlace or the cast throws. Inserting stops at the first failure,
    // and rows inserted earlier stay unless the caller's transaction rolls back.
    for (Object place : places) {
      insertPlace(database, recordMapper, (VeganPlace)place);
    }

    Log.i("VN.saveAllPlaces","Saved " + places.size() + " places in the database");
  }
}
