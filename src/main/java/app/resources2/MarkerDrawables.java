package app.resources2;

import com.galvaro.android.R;

/**
 * Drawable ids of the details screen's action bar.
 */
public abstract class MarkerDrawables {

    public static int actionBarTransition = R.drawable.details_action_bar_transition;
    public static int actionBarBackground = R.drawable.details_action_bar_background;

}
