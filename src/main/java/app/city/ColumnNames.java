/*
 * Lists the CITY table columns queried by CityRepository, including ID, which CityContentMapper
 * does not read.
 */
package app.city;

abstract class ColumnNames {

    static String[] getColumnNames() {

        return new String[]{
                "ID",
                "CITY_ID",
                "NAME",
                "LATITUDE",
                "LONGITUDE",
                "ZOOM_LEVEL",
                "DAYS_PLACES_ARE_NEW",
                "DAYS_PLACES_ARE_MODIFIED",
        };
    }

}
