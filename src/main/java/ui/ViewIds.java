package ui;

import com.galvaro.android.R;

/**
 * View ids of the map screen: public static ints that are not final.
 */
public abstract class ViewIds {

    public static int CITY_SPINNER = R.id.maps_city_spinner;
    public static int SEARCH_BUTTON = R.id.maps_search_button;
    public static int LOCATION_BUTTON = R.id.maps_location_button;
    public static int MAP = R.id.maps_map;
    public static int SWIPE_REFRESH = R.id.maps_swipe_refresh;
    public static int FILTERS_SHEET = R.id.filters_sheet;

}
