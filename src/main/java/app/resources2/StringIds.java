/*
 * Maps short field names to the app's generated string resource ids; the fields are not final, so
 * each read sees the current assignment.
 */
package app.resources2;

import com.galvaro.android.R;

/**
 * String ids of the details and search screens.
 */
public abstract class StringIds {

    public static int placeLoadError = R.string.place_load_error;
    public static int distanceFormat = R.string.distance_format;
    public static int noDialerMessage = R.string.no_dialer_message;
    public static int searchHint = R.string.search_hint;
    public static int searchHintInCity = R.string.search_hint_in_city;

}
