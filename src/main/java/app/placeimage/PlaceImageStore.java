/*
 * Stores image URLs of places in the VEGAN_PLACE_IMAGE table, one row per image, and reads them
 * back by city or by place. Every method works on a database passed in by the caller, so opening,
 * closing and transactions stay with the caller. Reads log errors, swallow them and return
 * whatever was read so far; insert failures propagate.
 */
package app.placeimage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.city.CityKey;
import app.keyboard.PlaceImageMap;
import app.map3.VeganPlace;
import app.map3.VeganPlaceId;

import org.apache.commons.lang3.tuple.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link PlaceImageStore} is a data access object
 * saving and loading place images from a SQLite database.
 */
public class PlaceImageStore {

    private void insertImage(final PlaceImageMapper mapper, final VeganPlace place, final PlaceImageUrl image, final SQLiteDatabase database) {
        final long rowId = database.insertOrThrow("VEGAN_PLACE_IMAGE", null, mapper.toContentValues(place, image));
        // Any failed insert ends up as an exception rather than a silent -1.
        if (rowId == -1L) {
            throw new RuntimeException("Error saving image in the database: " + image + ", from: " + place);
        }
    }

    public void deleteImagesForCity(final CityKey cityId, final SQLiteDatabase database) {
        Log.i("VN.deletePlaceImages", "Deleting images from the database with cityId: " + cityId.getValue());
        // The city key is bound as a parameter. The count is 0 when the city has no rows.
        final int deleted = database.delete("VEGAN_PLACE_IMAGE", "CITY_ID=?", new String[] { cityId.asString() });
        Log.i("VN.deletePlaceImages", "Deleted " + deleted + " images from the database");
    }

    public PlaceImageMap loadAllImagesForCity(final CityKey cityId, final SQLiteDatabase database) {
        Log.i("VN.getAllPlaceImages", "Getting images from the database with cityId: " + cityId.getValue());

        final PlaceImageMap veganPlaceImages = new PlaceImageMap();
        final PlaceImageMapper mapper = new PlaceImageMapper();

        final String[] whereArgs = new String[] { cityId.asString() };

        // No ORDER BY is given, so SQLite chooses the row order.
        final Cursor cursor = database.query("VEGAN_PLACE_IMAGE", PlaceImageColumns.getColumns(), "CITY_ID=?", whereArgs, null, null, null, null);

        try {
        	while (cursor.moveToNext()) {
                final Pair imagePair = mapper.fromCursor(cursor);
				veganPlaceImages.put((VeganPlaceId) imagePair.getKey(), (PlaceImageUrl) imagePair.getValue());
            }
        }
        catch (final Exception ex) {
            Log.e("VN.getAllPlaceImages", "Error getting images from the database.", ex);
        }
        finally {
            cursor.close();
        }

        Log.i("VN.getAllPlaceImages", "Returning " + veganPlaceImages.size() + " images from the database");
        return veganPlaceImages;
    }

    public List loadImagesForPlace(final VeganPlaceId placeId, final SQLiteDatabase database) {
        final List veganPlaceImages = new ArrayList();
        final PlaceImageMapper mapper = new PlaceImageMapper();

        final String whereClause = "PLACE_ID=?";
        // Filters by place alone, so rows match whatever their city.
        final String[] whereArgs = new String[] { placeId.getIdString() };

        final Cursor cursor = database.query("VEGAN_PLACE_IMAGE", PlaceImageColumns.getColumns(), whereClause, whereArgs, null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                final Pair imagePair = mapper.fromCursor(cursor);
				veganPlaceImages.add((PlaceImageUrl) imagePair.getValue());
            }
        }
        catch (final Exception ex) {
            // Same handling as the city load: after a logged error, partial results are returned.
            Log.e("VN.getPlaceImages", "Error getting images from the database.", ex);
        }
        finally {
            cursor.close();
        }
        return veganPlaceImages;
    }

    public void saveAllImages(final List imagesToSave, final CityKey cityId, final SQLiteDatabase database) {
        Log.i("VN.saveAllPlaceImages", "Saving " + imagesToSave.size() + " images in the database with cityId: " + cityId.getValue());

        final PlaceImageMapper mapper = new PlaceImageMapper();
        int imageCount = 0;
        // Each image of each place becomes one row, so two places with three and zero images give
        // three rows. CITY_ID comes from each place; cityId is only logged.
        for (final VeganPlace place : (List<VeganPlace>) imagesToSave) {
            for (final PlaceImageUrl image : (List<PlaceImageUrl>) place.getImages()) {
                // A failed insert stops the loop. Rows already written stay unless a transaction
                // around them is rolled back.
                this.insertImage(mapper, place, image, database);
                ++imageCount;
            }
        }

        Log.i("VN.saveAllPlaceImages", "Saved " + imageCount + " images in the database");
    }

}
