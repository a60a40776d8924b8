/*
 * City description built either from a settings CityDTO or from a stored row; every field is final
 * except distance. It implements CityItem, so location code can read the coordinates and write
 * back a computed distance, which is -1 until set. getCityKey wraps the id in a CityKey, which
 * rejects a null id.
 */
package app.city;

import app.location.CityItem;
import com.galvaro.android.settings.CityDTO;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CityData implements CityItem {

    private final Long cityId;
    private final String name;
    private final Double latitude;
    private final Double longitude;
    private final Float zoomLevel;

    private final Integer daysPlacesAreNew;
    private final Integer daysPlacesAreModified;

    /**
     * This is the only field that changes after construction, so a CityData shared between lists
     * carries the last distance written to it.
     */
    private int distance;

    /**
     * Copies each field straight from the DTO; CityRepository.saveAllCities maps incoming DTOs
     * through this constructor before storing them.
     */
    public CityData(CityDTO city) {
        cityId = city.getId();
        name = city.getName();
        latitude = city.getLatitude();
        longitude = city.getLongitude();
        zoomLevel = city.getZoomLevel();

        daysPlacesAreNew = city.getDaysPlacesAreNew();
        daysPlacesAreModified = city.getDaysPlacesAreModified();

        this.distance = -1;
    }

    /**
     * CityContentMapper.fromCursor uses this constructor to rebuild a city from a stored row; the
     * arguments are stored as given.
     */
    public CityData(
            Long cityId,
            String name,
            Double latitude,
            Double longitude,
            Float zoomLevel,
            Integer daysPlacesAreNew,
            Integer daysPlacesAreModified) {
        this.cityId = cityId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoomLevel = zoomLevel;
        this.daysPlacesAreNew = daysPlacesAreNew;
        this.daysPlacesAreModified = daysPlacesAreModified;

        this.distance = -1;
    }

    @Override
    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public Double getLatitude() {
        return this.latitude;
    }

    @Override
    public Double getLongitude() {
        return this.longitude;
    }

    @Override
    public int getDistance() {
        return this.distance;
    }

    public Long getCityId() {
        return this.cityId;
    }

    /**
     * This throws from CityKey's null check if the city has no id, so callers such as CitySelector
     * and MapsSpinnerListener need cities that have ids.
     */
    public CityKey getCityKey() {
        return new CityKey(this.cityId);
    }

    public Integer getDaysPlacesAreModified() {
        return this.daysPlacesAreModified;
    }

    public Integer getDaysPlacesAreNew() {
        return this.daysPlacesAreNew;
    }

    public String getName() {
        return this.name;
    }

    public Float getZoomLevel() {
        return this.zoomLevel;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("cityId", this.cityId)
                .append("name", this.name)
                .append("latitude", this.latitude)
                .append("longitude", this.longitude)
                .append("zoomLevel", this.zoomLevel)
                .append("distance", this.distance)
                .append("daysPlacesAreNew", this.daysPlacesAreNew)
                .append("daysPlacesAreModified", this.daysPlacesAreModified)
                .toString();
    }

}
