package com.galvaro.android.veganplace;

import k3.f_2;

import l3.g_2;

/**
 * An image for a vegan place. This provides information from the REST service.
 */
public class VeganPlaceImageDTO {

    private String href;

    public String getHref() {
        return href;
    }

    public boolean hasHref() {
        // This f_2 comes from package k3. It is a different class from the l3.f_2 used in
        // toString.
        return f_2.j(href);
    }

    @Override
    public String toString() {
        // Fully qualified because the import of k3.f_2 takes the simple name f_2.
        return new l3.f_2(this, g_2.A)
                .b("href", href)
                .toString();
    }
}
