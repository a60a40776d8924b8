package app.placeimage;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.CursorValueReader;
import app.map3.VeganPlace;
import app.map3.VeganPlaceId;

/**
 * Maps place image rows to and from ContentValues and cursors.
 */
class PlaceImageMapper extends CursorValueReader {

    public ContentValues toContentValues(final VeganPlace veganPlace, final PlaceImageUrl placeImageUrl) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("PLACE_ID", veganPlace.getPlaceId());
        contentValues.put("CITY_ID", veganPlace.getCityId());
        contentValues.put("URL", placeImageUrl.getUrl());
        return contentValues;
    }

    /**
     * The pair keys a place id to its URL; CITY_ID is read by queries only, not kept in the pair.
     */
    public n3.b_2 fromCursor(final Cursor cursor) {
        final String placeImageUrl = super.readString(cursor, "URL");
        final Long placeId = super.readLong(cursor, "PLACE_ID");
        return new n3.a_2(new VeganPlaceId(placeId), new PlaceImageUrl(placeImageUrl));
    }
}
