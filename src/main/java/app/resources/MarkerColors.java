package app.resources;

import com.galvaro.android.R;

/**
 * Colour ids of the place card: public static ints that are not final.
 */
public abstract class MarkerColors {

    public static int openColor = R.color.place_open;

}
