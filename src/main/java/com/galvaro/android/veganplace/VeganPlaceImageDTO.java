package com.galvaro.android.veganplace;

import org.apache.commons.lang3.StringUtils;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * An image for a vegan place. This provides information from the REST service.
 */
public class VeganPlaceImageDTO {

    private String href;

    public String getHref() {
        return href;
    }

    public boolean hasHref() {
        return StringUtils.isNotBlank(href);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("href", href)
                .toString();
    }
}
