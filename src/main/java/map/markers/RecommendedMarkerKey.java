/*
 * Cache key for RecommendedMarkerFactory, holding a place's recommendation flag, its dining and
 * shopping flags, and its icon name. Equality and hashing cover all four fields, so places that
 * agree on them share one marker. Two keys that differ only in recommendation get different
 * markers.
 */
package map.markers;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import app.map3.VeganPlace;

class RecommendedMarkerKey implements MarkerKey {

    private final boolean recommended;
    private final boolean mainlyDining;
    private final boolean mainlyShopping;
    private final String placeIcon;

    public RecommendedMarkerKey(VeganPlace place) {
        // A null place yields a key with every flag false and no icon. The factory then draws the
        // plain dining pin with no icon, since no category matches a null icon.
        if (place != null) {
            recommended = place.isRecommended();
            mainlyDining = place.isDiningMainCategory();
            mainlyShopping = place.isShopMainCategory();
            placeIcon = place.getPlaceIcon();
        } else {
            recommended = false;
            mainlyDining = false;
            mainlyShopping = false;
            placeIcon = null;
        }
    }

    @Override
    public String getPlaceIcon() {
        return placeIcon;
    }

    public boolean isMainlyDining() {
        return mainlyDining;
    }

    public boolean isMainlyShopping() {
        return mainlyShopping;
    }

    public boolean isRecommended() {
        return recommended;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a BasicMarkerKey never equals this key, even with matching
        // fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final RecommendedMarkerKey rhs = (RecommendedMarkerKey) obj;
        return new EqualsBuilder()
                .append(recommended, rhs.recommended)
                .append(mainlyShopping, rhs.mainlyShopping)
                .append(mainlyDining, rhs.mainlyDining)
                .append(placeIcon, rhs.placeIcon)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Appends the same four fields as equals so that equal keys hash alike; the builder
        // accepts a null icon.
        return new HashCodeBuilder(17, 37)
                .append(recommended)
                .append(mainlyShopping)
                .append(mainlyDining)
                .append(placeIcon)
                .toHashCode();
    }

    @Override
    public String toString() {
        // A key built from null prints as
        // RecommendedMarkerKey[recommended=false,mainlyShopping=false,mainlyDining=false,placeIcon=<null>].
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("recommended", recommended)
                .append("mainlyShopping", mainlyShopping)
                .append("mainlyDining", mainlyDining)
                .append("placeIcon", placeIcon)
                .toString();
    }
}
