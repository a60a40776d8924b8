/*
 * Converts a VeganPlace into the column values of one VEGAN_PLACE row, and builds a VeganPlace
 * back from the current row of a cursor. Both directions use the same column names and must stay
 * in step. The cursor side reads through the typed helpers inherited from CursorValueReader.
 * Images are not part of the row: they come from the PlaceImageMap given at construction, keyed by
 * place id. Writers can therefore pass an empty map, while readers must pre-load the images they
 * want attached.
 */
package app.map3;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.CursorValueReader;
import app.keyboard.PlaceImageMap;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/** Maps VeganPlace objects to ContentValues and from database cursors */
class PlaceRecordMapper extends CursorValueReader {

  /**
   * Only fromCursor looks into this map; toContentValues never reads it.
   */
  private final PlaceImageMap extras;
  /**
   * Writes dates in the ISO pattern yyyy-MM-dd'T'HH:mm:ss.SSS with no time zone. This is the text
   * the CREATED_DATE and MODIFIED_DATE columns hold.
   */
  private final DateTimeFormatter formatter = ISODateTimeFormat.dateHourMinuteSecondMillis();

  public PlaceRecordMapper(PlaceImageMap extras) {
    this.extras = extras;
  }

  private String formatDate(LocalDateTime date) {
    // A null date becomes a null column value rather than an exception.
    return date == null ? null : date.toString(formatter);
  }

  public ContentValues toContentValues(VeganPlace veganPlace) {
    ContentValues values = new ContentValues();
    values.put("PLACE_ID", veganPlace.getPlaceId());
    values.put("CITY_ID", veganPlace.getCityId());
    values.put("PLACE_NAME", veganPlace.getPlaceName());
    values.put("DISTRICT", veganPlace.getDistrict());
    values.put("LATITUDE", veganPlace.getLatitude());
    values.put("LONGITUDE", veganPlace.getLongitude());
    values.put("ADDRESS", veganPlace.getAddress());
    values.put("PHONE_NUMBER", veganPlace.getPhoneNumber());
    values.put("PLACE_ICON", veganPlace.getPlaceIcon());
    // Each put picks the ContentValues overload that matches the getter's type, so the column
    // value types follow the VeganPlace getters.
    values.put("RECOMMENDED", veganPlace.isRecommended());
    values.put("SHOPPING", veganPlace.isShopping());
    values.put("DINING", veganPlace.isDining());
    values.put("MAIN_CATEGORY", veganPlace.getMainCategory());
    values.put("SHORT_DESCRIPTION", veganPlace.getShortDescription());
    values.put("LONG_DESCRIPTION", veganPlace.getLongDescription());
    values.put("CREATED_DATE", formatDate(veganPlace.getCreatedDate()));
    values.put("MODIFIED_DATE", formatDate(veganPlace.getModifiedDate()));
    values.put("MONDAY_OPEN", veganPlace.getMondayOpen());
    values.put("MONDAY_CLOSE", veganPlace.getMondayClose());
    values.put("TUESDAY_OPEN", veganPlace.getTuesdayOpen());
    values.put("TUESDAY_CLOSE", veganPlace.getTuesdayClose());
    values.put("WEDNESDAY_OPEN", veganPlace.getWednesdayOpen());
    values.put("WEDNESDAY_CLOSE", veganPlace.getWednesdayClose());
    values.put("THURSDAY_OPEN", veganPlace.getThursdayOpen());
    values.put("THURSDAY_CLOSE", veganPlace.getThursdayClose());
    values.put("FRIDAY_OPEN", veganPlace.getFridayOpen());
    values.put("FRIDAY_CLOSE", veganPlace.getFridayClose());
    values.put("SATURDAY_OPEN", veganPlace.getSaturdayOpen());
    values.put("SATURDAY_CLOSE", veganPlace.getSaturdayClose());
    values.put("SUNDAY_OPEN", veganPlace.getSundayOpen());
    values.put("SUNDAY_CLOSE", veganPlace.getSundayClose());
    values.put("LINK_URL1", veganPlace.getLinkUrl1());
    values.put("LINK_URL2", veganPlace.getLinkUrl2());
    values.put("LINK_URL3", veganPlace.getLinkUrl3());
    values.put("LINK_URL4", veganPlace.getLinkUrl4());
    values.put("LINK_TITLE1", veganPlace.getLinkTitle1());
    values.put("LINK_TITLE2", veganPlace.getLinkTitle2());
    values.put("LINK_TITLE3", veganPlace.getLinkTitle3());
    values.put("LINK_TITLE4", veganPlace.getLinkTitle4());

    return values;
  }

  public VeganPlace fromCursor(Cursor cursor) {
    // The id is read first because it is needed twice: as the first constructor argument and as
    // the key for this place's images. A null PLACE_ID makes the VeganPlaceId constructor throw
    // during that image lookup.
    Long placeId = readLong(cursor, "PLACE_ID");

    // Arguments are positional and must follow the VeganPlace constructor's order exactly.
    // Swapping two String columns, such as an open time and a close time, would still compile but
    // would put the values in the wrong fields.
    return new VeganPlace(
        placeId,
        readLong(cursor, "CITY_ID"),
        readString(cursor, "PLACE_NAME"),
        readString(cursor, "DISTRICT"),
        readDouble(cursor, "LATITUDE"),
        readDouble(cursor, "LONGITUDE"),
        readString(cursor, "ADDRESS"),
        readString(cursor, "PHONE_NUMBER"),
        readString(cursor, "PLACE_ICON"),
        readBoolean(cursor, "RECOMMENDED"),
        readBoolean(cursor, "SHOPPING"),
        readBoolean(cursor, "DINING"),
        readString(cursor, "MAIN_CATEGORY"),
        readString(cursor, "SHORT_DESCRIPTION"),
        readString(cursor, "LONG_DESCRIPTION"),
        readParsed(cursor, "CREATED_DATE"),
        readParsed(cursor, "MODIFIED_DATE"),
        readString(cursor, "MONDAY_OPEN"),
        readString(cursor, "MONDAY_CLOSE"),
        readString(cursor, "TUESDAY_OPEN"),
        readString(cursor, "TUESDAY_CLOSE"),
        readString(cursor, "WEDNESDAY_OPEN"),
        readString(cursor, "WEDNESDAY_CLOSE"),
        readString(cursor, "THURSDAY_OPEN"),
        readString(cursor, "THURSDAY_CLOSE"),
        readString(cursor, "FRIDAY_OPEN"),
        readString(cursor, "FRIDAY_CLOSE"),
        readString(cursor, "SATURDAY_OPEN"),
        readString(cursor, "SATURDAY_CLOSE"),
        readString(cursor, "SUNDAY_OPEN"),
        readString(cursor, "SUNDAY_CLOSE"),
        readString(cursor, "LINK_URL1"),
        readString(cursor, "LINK_URL2"),
        readString(cursor, "LINK_URL3"),
        readString(cursor, "LINK_URL4"),
        readString(cursor, "LINK_TITLE1"),
        readString(cursor, "LINK_TITLE2"),
        readString(cursor, "LINK_TITLE3"),
        readString(cursor, "LINK_TITLE4"),
        extras.forPlace(new VeganPlaceId(placeId))
    );
  }

}
