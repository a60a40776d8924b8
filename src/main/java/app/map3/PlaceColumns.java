/*
 * Supplies the ordered column names of a place record: ids, name, location, contact, category
 * flags, descriptions, timestamps, an open and close pair per weekday, then four link URLs and
 * four link titles.
 */
package app.map3;

abstract class PlaceColumns {
    /**
     * Each call builds a new array, so changing the returned array affects no other caller.
     */
    static String[] getColumnNames() {
        return new String[]{"PLACE_ID", "CITY_ID", "PLACE_NAME", "DISTRICT", "LATITUDE", "LONGITUDE",
                "ADDRESS", "PHONE_NUMBER", "PLACE_ICON", "RECOMMENDED", "SHOPPING",
                "DINING", "MAIN_CATEGORY", "SHORT_DESCRIPTION", "LONG_DESCRIPTION",
                "CREATED_DATE", "MODIFIED_DATE", "MONDAY_OPEN", "MONDAY_CLOSE", "TUESDAY_OPEN",
                "TUESDAY_CLOSE", "WEDNESDAY_OPEN", "WEDNESDAY_CLOSE", "THURSDAY_OPEN",
                "THURSDAY_CLOSE", "FRIDAY_OPEN", "FRIDAY_CLOSE", "SATURDAY_OPEN",
                "SATURDAY_CLOSE", "SUNDAY_OPEN", "SUNDAY_CLOSE", "LINK_URL1", "LINK_URL2", "LINK_URL3",
                "LINK_URL4", "LINK_TITLE1", "LINK_TITLE2", "LINK_TITLE3", "LINK_TITLE4"};
    }
}
