/*
 * Maps image rows to and from objects. Each row holds a place id, its city id and one image URL.
 */
package app.placeimage;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.CursorValueReader;
import app.map3.VeganPlace;
import app.map3.VeganPlaceId;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

class PlaceImageMapper extends CursorValueReader {

    public ContentValues toContentValues(final VeganPlace veganPlace, final PlaceImageUrl placeImageUrl) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("PLACE_ID", veganPlace.getPlaceId());
        contentValues.put("CITY_ID", veganPlace.getCityId());
        contentValues.put("URL", placeImageUrl.getUrl());
        return contentValues;
    }

    public Pair fromCursor(final Cursor cursor) {
        // CITY_ID is not read back. The place id is paired with its URL so callers can group
        // images by place.
        final String placeImageUrl = super.readString(cursor, "URL");
        final Long placeId = super.readLong(cursor, "PLACE_ID");
        return new ImmutablePair(new VeganPlaceId(placeId), new PlaceImageUrl(placeImageUrl));
    }
}
