// Stand-in for play-services-maps' com.google.android.gms.maps.model.Marker.
package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * A marker on a map; remove() takes it off the map's markers.
 */
public final class Marker {

    private final Collection<Marker> mapMarkers;
    private final LatLng position;
    private boolean visible = true;

    public Marker(MarkerOptions options, Collection<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Nothing is drawn here, so the anchor is not kept.
     */
    public void setAnchor(float u, float v) {
    }

    /**
     * Nothing is drawn here, so the icon is not kept.
     */
    public void setIcon(BitmapDescriptor icon) {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Nothing is drawn here, so the z-index is not kept.
     */
    public void setZIndex(float zIndex) {
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
