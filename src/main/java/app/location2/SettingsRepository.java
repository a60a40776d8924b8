/*
 * Loads the cities for CitySettings from a backend settings endpoint and keeps a copy in the city
 * repository. A conditional request sends the stored Last-Modified value, so an unchanged backend
 * answers 304 and the stored cities are used. A full fetch is forced only when none are stored.
 * Network and HTTP errors propagate as IOException instead of falling back to the stored copy.
 */
package app.location2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.city.CityData;
import app.city.CityRepository;
import app.keyboard.ConfigReader;
import app.network.AuthClientBuilder;
import app.res.ConfigIds;
import app.rest.RetrofitFactory;

import com.galvaro.android.settings.SettingsDTO;
import com.galvaro.android.settings.SettingsRestService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Gets the city settings, preferring fresh backend data (stored in the CITY table), then the stored
 * copy, and then a forced full fetch.
 */
public class SettingsRepository {

    private final CityRepository cityRepository;
    private final SettingsRestService restService;

    /**
     * Holds the backend's Last-Modified value, sent back as If-Modified-Since.
     */
    private final SharedPreferences syncStatus;

    public SettingsRepository(Context context) {
        this.cityRepository = new CityRepository(context);
        this.restService = new RetrofitFactory().create(
                ConfigReader.read(ConfigIds.apiBaseUrl),
                new AuthClientBuilder().build(
                        ConfigReader.read(ConfigIds.apiMachineId),
                        ConfigReader.read(ConfigIds.apiKey),
                        ConfigReader.read(ConfigIds.apiSecret),
                        "2.8.4-1"),
                SettingsRestService.class);
        this.syncStatus = context.getSharedPreferences("SettingsSyncStatus", Context.MODE_PRIVATE);
    }

    /**
     * An empty list means nothing new to store (304 or 204); any other failure throws.
     */
    private List<CityData> fetchAndStore(boolean forceUpdate) throws IOException {
        // A forced fetch sends no If-Modified-Since, so the backend must return the full settings.
        String ifModifiedSince = forceUpdate ? null : syncStatus.getString("lastModified", null);
        Log.i("VN.getSettings", "Fetching settings from backend - force=" + forceUpdate + ", ifModifiedSince=" + ifModifiedSince);

        // execute blocks the calling thread until the response arrives.
        Response<SettingsDTO> response = restService.getSettings(ifModifiedSince).execute();

        switch (response.code()) {
            case 200:
                List<CityData> cities = cityRepository.saveAllCities(response.body().getCities());
                // A response without Last-Modified stores null, which drops the key, so the next
                // fetch goes unconditional.
                syncStatus.edit().putString("lastModified", response.headers().get("Last-Modified")).apply();
                return cities;
            case 304:
            case 204:
                return new ArrayList<>();
            default:
                Log.e("VN.getSettings", "Error fetching settings from backend.");
                throw new IOException(response.code() + " - " + response.message());
        }
    }

    public CitySettings getSettingsFromDatabase() {
        return new CitySettings(cityRepository.getAllCities());
    }

    public CitySettings getSettingsWithFallbackToBackend(boolean forceUpdate) throws IOException {
        List<CityData> cities = fetchAndStore(forceUpdate);
        // Example: a stored date gets 304, and the empty list sends the read to the table. Had the
        // table been emptied, the forced fetch below reloads it. If that forced fetch also gets
        // 204, the settings hold no cities and isEnabled is false.
        if (cities.isEmpty()) {
            cities = cityRepository.getAllCities();
        }
        if (cities.isEmpty()) {
            // Nothing stored although the backend reported no change: fetch everything.
            cities = fetchAndStore(true);
        }
        return new CitySettings(cities);
    }

}
