package app.keyboard;

import com.galvaro.android.app.VeganNorwayApp;

/**
 * Reads the app's settings, string resources whose ids app.res.ConfigIds holds.
 */
public abstract class ConfigReader {

    public static String read(int resId) {
        return VeganNorwayApp.getInstance().getString(resId);
    }

}
