package app.resources2;

import com.galvaro.android.R;

/**
 * Layout ids of the details and search screens.
 */
public abstract class AppLayouts {

    public static int placeDetails = R.layout.place_details;
    public static int search = R.layout.search;
    public static int searchRow = R.layout.search_row;

}
