/*
 * Carries the settings response as a list of CityDTO entries and prints it in short-prefix style.
 */
package com.galvaro.android.settings;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SettingsDTO {

    private List<CityDTO> cities;

    /**
     * Returns a raw List, so elements come back as Object and need a cast to CityDTO.
     */
    public List getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("cities", cities)
                .toString();
    }
}
