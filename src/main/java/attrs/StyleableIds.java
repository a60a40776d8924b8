package attrs;

import com.galvaro.android.R;

/**
 * Styleable ids of the app's own views: public static fields that are not final.
 */
public abstract class StyleableIds {

    public static int[] touchAreaLimitAttrs = R.styleable.SwipeRefreshLayoutWithTouchAreaLimit;
    public static int touchAreaLimitIndex = R.styleable.SwipeRefreshLayoutWithTouchAreaLimit_touchAreaLimit;

}
