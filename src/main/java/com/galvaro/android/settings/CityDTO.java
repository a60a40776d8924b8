package com.galvaro.android.settings;

import l3.f_2;
import l3.g_2;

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
        return new f_2(this, g_2.A)
                .b("id", id)
                .b("name", name)
                .b("latitude", latitude)
                .b("longitude", longitude)
                .b("zoomLevel", zoomLevel)
                .b("daysPlacesAreNew", daysPlacesAreNew)
                .b("daysPlacesAreModified", daysPlacesAreModified)
                .toString();
    }

}
