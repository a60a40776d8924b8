package com.galvaro.android.settings;

import java.util.List;

import l3.f_2;
import l3.g_2;

public class SettingsDTO {

    private List<CityDTO> cities;

    /**
     * Returns a raw List whose elements are CityDTO. It is null when the response has no cities
     * field.
     */
    public List getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return new f_2(this, g_2.A)
                .b("cities", cities)
                .toString();
    }
}
