/*
 * Turns a tap on a clustered map item into marker selection. onClusterItemClick casts the library
 * item to the app's ClusterItem, and onItemClick asks the renderer for the marker drawn for it. It
 * then hands that marker to MarkerSelectionListener, whose answer becomes the click result.
 */
package app.map;

import com.google.maps.android.clustering.ClusterManager;

import app.map2.MarkerSelectionListener;

import com.google.android.gms.maps.model.Marker;

public class MarkerClickListener implements ClusterManager.OnClusterItemClickListener {
    private final MarkerSelectionListener selector;
    private final ClusterRenderer clusterer;

    public MarkerClickListener(MarkerSelectionListener selector, ClusterRenderer clusterer) {
        this.selector = selector;
        this.clusterer = clusterer;
    }

    @Override
    public boolean onClusterItemClick(com.google.maps.android.clustering.ClusterItem markerItem) {
        return this.onItemClick((ClusterItem)markerItem);
    }

    public boolean onItemClick(ClusterItem item) {
        Marker selectedMarker = clusterer.getMarker(item);
        return selector.onMarkerClick(selectedMarker);
    }
}
