/*
 * Non-null wrapper around a city id, used to store, compare and look up the selected city. NO_ID
 * (-1) marks the case where no city has been chosen, and isUnknown detects it. matchesCity
 * compares values with Long.equals, so a city with a null id never matches.
 */
package app.city;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.apache.commons.lang3.Validate;

public class CityKey {

    static final Long NO_ID = -1L;

    private final Long value;

    public CityKey(Long cityId) {
        Validate.notNull(cityId, "CityId can not be null");
        this.value = cityId;
    }

    public String asString() {
        return String.valueOf(value);
    }

    public Long getValue() {
        return this.value;
    }

    public boolean matchesCity(CityData city) {
        return this.value.equals(city.getCityId());
    }

    public boolean isUnknown() {
        return this.value.equals(NO_ID);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("id", this.value)
                .toString();
    }
}
