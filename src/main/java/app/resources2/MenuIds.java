package app.resources2;

import com.galvaro.android.R;

/**
 * Menu ids of the search screen.
 */
public abstract class MenuIds {

    public static int search = R.menu.search;

}
