package app.resources2;

import com.galvaro.android.R;

/**
 * Colour ids of the details screen.
 */
public abstract class MarkerColors {

    public static int highlight = R.color.details_open_highlight;

}
