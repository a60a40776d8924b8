// Stand-in for android-maps-utils' com.google.maps.android.clustering.ClusterManager.
package com.google.maps.android.clustering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Groups its items by distance at the map's zoom and hands the groups to its renderer. Taking the
 * map's marker taps, it passes them to the renderer, which tells the click listeners. Clustering
 * runs on the main thread after the current message; a new request replaces one not yet run.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener {

    /**
     * Items closer than this many density-independent pixels at the current zoom share a cluster.
     */
    private static final double MAX_DISTANCE_DP = 100;

    /**
     * Called when a cluster marker is tapped.
     */
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    /**
     * Called when the marker of a single item is tapped.
     */
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable clusterTask = this::runClustering;
    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;
    private float clusteredZoom = Float.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        map.setOnMarkerClickListener(this);
    }

    /**
     * Position on a world one unit wide: x east from the 180th meridian, y south from the top.
     */
    private static double[] project(LatLng latLng) {
        final double sin = Math.sin(Math.toRadians(latLng.latitude));
        return new double[] {
                latLng.longitude / 360 + 0.5,
                0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    /**
     * Each item not yet taken, in the order added, starts a cluster with every free item within the
     * span around it; the cluster sits at the mean of its items.
     */
    private Set<Cluster<T>> clusterItems(float zoom) {
        final double span = MAX_DISTANCE_DP / 256 / Math.pow(2, zoom);
        final Set<Cluster<T>> clusters = new LinkedHashSet<>();
        final Set<T> taken = new HashSet<>();
        for (T item : items) {
            if (!taken.add(item)) {
                continue;
            }
            final double[] center = project(item.getPosition());
            final List<T> members = new ArrayList<>();
            members.add(item);
            for (T other : items) {
                final double[] point = project(other.getPosition());
                if (!taken.contains(other)
                        && Math.abs(point[0] - center[0]) <= span / 2
                        && Math.abs(point[1] - center[1]) <= span / 2) {
                    taken.add(other);
                    members.add(other);
                }
            }
            clusters.add(new StaticCluster<>(members));
        }
        return clusters;
    }

    private void runClustering() {
        clusteredZoom = map.getCameraPosition().zoom;
        if (renderer != null) {
            renderer.onClustersChanged(clusterItems(clusteredZoom));
        }
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
        renderer.setOnClusterClickListener(clusterClickListener);
        renderer.setOnClusterItemClickListener(itemClickListener);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
        if (renderer != null) {
            renderer.setOnClusterClickListener(listener);
        }
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
        if (renderer != null) {
            renderer.setOnClusterItemClickListener(listener);
        }
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Groups the items again once the current message is done; the map shows them after that.
     */
    public void cluster() {
        handler.removeCallbacks(clusterTask);
        handler.post(clusterTask);
    }

    /**
     * Groups again when the zoom has changed since the last grouping.
     */
    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return renderer != null && renderer.onMarkerClick(marker);
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {

        private final Collection<T> members;
        private final LatLng position;

        StaticCluster(List<T> members) {
            this.members = Collections.unmodifiableList(members);
            double latitude = 0;
            double longitude = 0;
            for (T item : members) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            position = new LatLng(latitude / members.size(), longitude / members.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return members;
        }

        @Override
        public int getSize() {
            return members.size();
        }
    }
}
