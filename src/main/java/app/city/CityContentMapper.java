/*
 * Converts CityData to and from rows of the CITY table, using the same column names in both
 * directions. toContentValues builds the row for inserts. fromCursor reads the current cursor row
 * back through the inherited reader helpers, giving a CityData whose distance starts at -1.
 */
package app.city;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.CursorValueReader;

class CityContentMapper extends CursorValueReader {

    public ContentValues toContentValues(CityData city) {

        // The capacity of 5 is only an initial size; the map grows to hold all seven columns.
        ContentValues c = new ContentValues(5);
        c.put("CITY_ID", city.getCityId());
        c.put("NAME", city.getName());
        c.put("LATITUDE", city.getLatitude());
        c.put("LONGITUDE", city.getLongitude());
        c.put("ZOOM_LEVEL", city.getZoomLevel());

        c.put("DAYS_PLACES_ARE_NEW", city.getDaysPlacesAreNew());
        c.put("DAYS_PLACES_ARE_MODIFIED", city.getDaysPlacesAreModified());
        return c;
    }

    public CityData fromCursor(Cursor cursor) {

        Long cityId = this.readLong(cursor, "CITY_ID");
        String name = this.readString(cursor, "NAME");
        Double latitude = this.readDouble(cursor, "LATITUDE");
        Double longitude = this.readDouble(cursor, "LONGITUDE");
        Float zoomLevel = this.readFloat(cursor, "ZOOM_LEVEL");

        Integer daysPlacesAreNew = this.readInteger(cursor, "DAYS_PLACES_ARE_NEW");
        Integer daysPlacesAreModified = this.readInteger(cursor, "DAYS_PLACES_ARE_MODIFIED");

        return new CityData(cityId, name, latitude, longitude, zoomLevel, daysPlacesAreNew, daysPlacesAreModified);
    }
}
