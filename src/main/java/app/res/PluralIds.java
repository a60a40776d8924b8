package app.res;

import com.galvaro.android.R;

/**
 * Plurals resource IDs: public static ints that are not final.
 */
public abstract class PluralIds {

    public static int openCount = R.plurals.open_count;
    public static int closedCount = R.plurals.closed_count;

}
