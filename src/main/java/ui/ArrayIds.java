package ui;

import com.galvaro.android.R;

/**
 * String array ids: public static ints that are not final.
 */
public abstract class ArrayIds {

    public static int FILTER_LABELS = R.array.filter_labels;

}
