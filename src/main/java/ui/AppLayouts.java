package ui;

import com.galvaro.android.R;

/**
 * Layout ids of the map screen: public static ints that are not final.
 */
public abstract class AppLayouts {

    public static int MAPS = R.layout.maps;
    public static int CITY_ITEM = R.layout.maps_city_item;

}
