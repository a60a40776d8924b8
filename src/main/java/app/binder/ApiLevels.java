/*
 * Tells callers whether the running device is at API level 33 or newer.
 */
package app.binder;

import android.os.Build;

abstract class ApiLevels {

    static boolean isApiLevel33OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

}
