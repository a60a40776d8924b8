package app.map;

import app.map3.VeganPlace;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place as the cluster manager sees it: its position on the map.
 */
public class ClusterItem implements com.google.maps.android.clustering.ClusterItem {
    private final VeganPlace place;
    private final LatLng position;

    public ClusterItem(VeganPlace place) {
        this.place = place;
        this.position = new LatLng(place.getLatitude(), place.getLongitude());
    }

    public VeganPlace getPlace() {
        return place;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
