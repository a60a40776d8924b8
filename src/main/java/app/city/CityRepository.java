/*
 * Stores and loads the city list in the CITY table of the shared database. saveAllCities replaces
 * the whole table inside one transaction: it deletes every row and inserts the new cities. The
 * transaction is marked successful only after all inserts succeed, so a failure leaves the
 * previous list in place. getAllCities reads every row back through CityContentMapper.
 */
package app.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.database.DatabaseHolder;
import com.galvaro.android.app.VeganNorwayApp;
import com.galvaro.android.settings.CityDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CityRepository {

    private final DatabaseHolder databaseHolder;

    public CityRepository(Context context) {
        // The cast requires the application object to be the app's own Application subclass; any
        // other context throws ClassCastException.
        this.databaseHolder = ((VeganNorwayApp) context.getApplicationContext()).getServices();
    }

    private void deleteAllCities(SQLiteDatabase database) {
        Log.i("VN.deleteAllCities", "Deleting all cities from the database");
        int rowsDeleted = database.delete("CITY", null, null);
        Log.i("VN.deleteAllCities", "Deleted " + rowsDeleted + " cities from the database");
    }

    private void insertCities(List<CityData> cities, SQLiteDatabase database) {
        Log.i("VN.saveAllCities", "Saving " + cities.size() + " cities in the database");
        CityContentMapper mapper = new CityContentMapper();
        for (CityData city : cities) {
            insertCity(database, mapper, city);
        }
        Log.i("VN.saveAllCities", "Saved " + cities.size() + " cities in the database");
    }

    private void insertCity(SQLiteDatabase database, CityContentMapper mapper, CityData city) {
        // insertOrThrow throws SQLException on failure, and saveAllCities turns that into a
        // rollback; the -1 check covers a failed insert that returns instead of throwing.
        long id = database.insertOrThrow("CITY", null, mapper.toContentValues(city));
        if (id == -1) {
            throw new RuntimeException("Error saving city in the database: " + city);
        }
    }

    public List<CityData> getAllCities() {
        Log.i("VN.getAllCities", "Getting all cities from the database");

        SQLiteDatabase database = this.databaseHolder.getDatabase();
        List<CityData> cities = new ArrayList<>();

        CityContentMapper mapper = new CityContentMapper();

        // The selection, grouping, ordering and limit arguments are all null, so every row comes
        // back in the database's own order.
        Cursor cursor = database.query(
                "CITY",
                ColumnNames.getColumnNames(),
                null,
                null,
                null,
                null,
                null,
                null);

        try {
            while (cursor.moveToNext()) {
                cities.add(mapper.fromCursor(cursor));
            }
        } catch (Exception e) {
            Log.e("VN.getAllCities", "Error getting all cities from the database", e);
        } finally {
            cursor.close();
        }

        Log.i("VN.getAllCities", "Returning " + cities.size() + " cities from the database");
        return cities;
    }

    public List<CityData> saveAllCities(List<CityDTO> cities) throws IOException {

        // DTOs are converted before the transaction opens, and these same objects are returned to
        // the caller.
        final List<CityData> cityDatas = cities.stream().map(CityData::new).collect(Collectors.toList());
        SQLiteDatabase database = this.databaseHolder.getDatabase();
        try {
            database.beginTransaction();

            deleteAllCities(database);
            insertCities(cityDatas, database);

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("VN.saveAllCities", "Error saving cities in the database. Rolling back transaction.");
            // Any failure is reported as IOException; endTransaction in the finally block then
            // rolls back, because setTransactionSuccessful was never reached.
            throw new IOException(e);
        } finally {
            database.endTransaction();
        }

        return cityDatas;
    }

}
