/*
 * Keeps the last Last-Modified value for each city in private shared preferences. The key looks
 * like lastModified_cityId_7 for a city value of 7.
 */
package app.map3;

import android.content.Context;
import android.content.SharedPreferences;

import app.city.CityKey;

import java.util.Date;

public class SyncStatusStore {

  private final SharedPreferences prefs;

  public SyncStatusStore(Context context) {
    this.prefs = context.getSharedPreferences("VeganPlaceSyncStatus", Context.MODE_PRIVATE);
  }

  public String getLastModified(boolean forceUpdate, CityKey cityKey) {
    if (forceUpdate) {
      return null;
    }

    String lastModifiedKey = String.format("lastModified_cityId_%s", cityKey.getValue());

    return prefs.getString(lastModifiedKey, null);
  }

  public void saveLastModified(String lastModified, CityKey cityKey) {
    Date now = new Date();

    String lastModifiedKey = String.format("lastModified_cityId_%s", cityKey.getValue());

    // apply updates memory at once and writes to disk in the background. A null lastModified
    // removes the city's key, so the next lookup for that city returns null.
    prefs.edit()
        .putLong("lastSync", now.getTime())
        .putString("lastSyncReadable", now.toString())
        .putString(lastModifiedKey, lastModified)
        .apply();
  }

}
