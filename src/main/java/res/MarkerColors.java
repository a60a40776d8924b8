package res;

import com.galvaro.android.R;

/**
 * Colour ids of the category icons on recommended markers.
 */
public abstract class MarkerColors {

    public static int dining_tint = R.color.marker_dining_tint;
    public static int shopping_tint = R.color.marker_shopping_tint;

}
