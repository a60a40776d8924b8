package app.keyboard;

import android.app.ActivityThread;

/**
 * Reads the app's settings, string resources whose ids app.res.ConfigIds holds.
 */
public abstract class ConfigReader {

    public static String read(int resId) {
        return ActivityThread.currentApplication().getString(resId);
    }

}
