/*
 * Value object that captures the parts of a place that affect its basic marker: the dining flag,
 * the shopping flag and the icon name. BasicMarkerFactory uses it as its cache key. Equality and
 * hashing both cover exactly these three fields, so two places that agree on them map to one
 * cached marker.
 */
package map.markers;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import app.map3.VeganPlace;

class BasicMarkerKey implements MarkerKey {

    private final boolean mainlyDining;
    private final boolean mainlyShopping;
    private final String placeIcon;

    /**
     * Reads the place once; all fields are final and immutable, so later changes to the place
     * don't alter a key already built.
     */
    BasicMarkerKey(VeganPlace place) {
        mainlyDining = place.isDiningMainCategory();
        mainlyShopping = place.isShopMainCategory();
        placeIcon = place.getPlaceIcon();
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

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a RecommendedMarkerKey never equals this key, even when its
        // fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final BasicMarkerKey rhs = (BasicMarkerKey) obj;
        return new EqualsBuilder()
                .append(mainlyShopping, rhs.mainlyShopping)
                .append(mainlyDining, rhs.mainlyDining)
                .append(placeIcon, rhs.placeIcon)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Must append the same fields as equals so that equal keys hash alike; the builder accepts
        // a null icon.
        return new HashCodeBuilder(17, 37)
                .append(mainlyShopping)
                .append(mainlyDining)
                .append(placeIcon)
                .toHashCode();
    }

    @Override
    public String toString() {
        // Prints, for example,
        // BasicMarkerKey[mainlyShopping=true,mainlyDining=false,placeIcon=<null>].
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("mainlyShopping", mainlyShopping)
                .append("mainlyDining", mainlyDining)
                .append("placeIcon", placeIcon)
                .toString();
    }
}
