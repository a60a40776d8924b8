package com.galvaro.android.settings;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * All fields are boxed, so any value missing from the response stays null. Callers must check for
 * null before unboxing, or they get a NullPointerException.
 */
public class CityDTO {

    /**
     * Unique identifier of this city.
     */
    private Long id;

    /**
     * Name of the city.
     */
    private String name;

    /**
     * Latitude of the city on the map.
     */
    private Double latitude;

    /**
     * Longitude of the city on the map.
     */
    private Double longitude;

    /**
     * Zoom level for displaying the city on the map.
     */
    private Float zoomLevel;

    private Integer daysPlacesAreNew;

    private Integer daysPlacesAreModified;

    /**
     * Null when the server omits the field, like every other getter here.
     */
    public Integer getDaysPlacesAreModified() {
        return daysPlacesAreModified;
    }

    public Integer getDaysPlacesAreNew() {
        return daysPlacesAreNew;
    }

    public Long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Float getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public String toString() {
        // Lists every field, including the two day counts, which have no Javadoc above.
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("id", id)
                .append("name", name)
                .append("latitude", latitude)
                .append("longitude", longitude)
                .append("zoomLevel", zoomLevel)
                .append("daysPlacesAreNew", daysPlacesAreNew)
                .append("daysPlacesAreModified", daysPlacesAreModified)
                .toString();
    }

}
