// Stand-in for play-services-maps' com.google.android.gms.maps.model.Marker.
package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * A marker on a map; remove() takes it off the map's markers.
 */
public final class Marker {

    private final Collection<Marker> mapMarkers;
    private final LatLng position;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean visible = true;

    public Marker(MarkerOptions options, Collection<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        position = options.getPosition();
        icon = options.getIcon();
        zIndex = options.getZIndex();
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Nothing is drawn here, so the anchor is not kept.
     */
    public void setAnchor(float u, float v) {
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /**
     * The image shown, for a run to read; null is the default pin.
     */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
