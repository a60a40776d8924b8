package app.location2;

import app.city.CityData;
import app.city.CityKey;

import java.util.List;

/**
 * The cities the app offers, from the backend or the CITY table.
 */
public class CitySettings {

    private final List<CityData> cities;

    public CitySettings(List<CityData> cities) {
        this.cities = cities;
    }

    /**
     * False when no city is known, so there is nothing to select.
     */
    public boolean isEnabled() {
        return !cities.isEmpty();
    }

    public List<CityData> getCities() {
        return cities;
    }

    /**
     * The city with the given key, or null when there is none.
     */
    public CityData findCity(CityKey cityKey) {
        return cities.stream().filter(cityKey::matchesCity).findFirst().orElse(null);
    }

}
