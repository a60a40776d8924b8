package app.resources;

import com.galvaro.android.R;

/**
 * View ids of the place card: public static ints that are not final.
 */
public abstract class ViewIds {

    public static int placeCard = R.id.place_card;
    public static int placeName = R.id.place_name;
    public static int placeInfo = R.id.place_info;
    public static int placeDescription = R.id.place_description;
    public static int placeIcon = R.id.place_icon;

}
