/*
 * Wraps one image URL template, taken from storage or a DTO's href, that may contain {width} and
 * {height} placeholders.
 */
package app.placeimage;

import com.galvaro.android.veganplace.VeganPlaceImageDTO;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PlaceImageUrl {

    private final String url;

    public PlaceImageUrl(final String url) {
        this.url = url;
    }

    public PlaceImageUrl(final VeganPlaceImageDTO veganPlaceImageDto) {
        this.url = veganPlaceImageDto.getHref();
    }

    public String getUrl() {
        return this.url;
    }

    public String urlForSize(final int width, final int height) {
        // Replaces every occurrence of each placeholder, so w={width}&h={height} with 240, 240
        // gives w=240&h=240. A URL without placeholders comes back unchanged.
        return this.url.replace("{width}", String.valueOf(width)).replace("{height}", String.valueOf(height));
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append("url", this.url).toString();
    }
}
