/*
 * Column list shared by both image table queries; the names match the keys the mapper writes.
 */
package app.placeimage;

abstract class PlaceImageColumns {

	static String[] getColumns() {
        return new String[] { "PLACE_ID", "CITY_ID", "URL" };
    }
}
