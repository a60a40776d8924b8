/*
 * Handles a tap on a cluster by asking MapCamera to focus on the cluster's position; returning
 * true marks the click as consumed.
 */
package app.map;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import app.map2.MapCamera;

public class SelectionZoomListener implements ClusterManager.OnClusterClickListener {
    private final MapCamera zoomer;

    public SelectionZoomListener(MapCamera zoomer) {
        this.zoomer = zoomer;
    }

    private void zoomToEvent(Cluster cluster) {
        zoomer.focusOn(cluster.getPosition());
    }

    @Override
    public boolean onClusterClick(Cluster marker) {
        zoomToEvent(marker);
        return true;
    }
}
