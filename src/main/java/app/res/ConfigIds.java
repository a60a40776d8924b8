package app.res;

import com.galvaro.android.R;

/**
 * The backend's settings (values/config.xml): public static ints that are not final.
 */
public abstract class ConfigIds {

    public static int apiBaseUrl = R.string.api_base_url;
    public static int apiMachineId = R.string.api_machine_id;
    public static int apiKey = R.string.api_key;
    public static int apiSecret = R.string.api_secret;

}
