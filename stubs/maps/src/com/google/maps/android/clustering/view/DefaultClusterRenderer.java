// Stand-in for android-maps-utils' com.google.maps.android.clustering.view.DefaultClusterRenderer.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Puts clusters on the map: one marker (the default pin) for a cluster of at least the minimum
 * size, else one marker per item. An item that stays on its own keeps its marker; the markers no
 * longer needed are removed.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {

    private final GoogleMap map;
    private int minClusterSize = 4;
    private Map<T, Marker> itemMarkers = new HashMap<>();
    private Map<Marker, T> markerItems = new HashMap<>();
    private Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
    private ClusterManager.OnClusterClickListener<T> clusterClickListener;
    private ClusterManager.OnClusterItemClickListener<T> itemClickListener;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    public void setMinClusterSize(int minClusterSize) {
        this.minClusterSize = minClusterSize;
    }

    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /**
     * Called before an item's marker is added; set its icon and look here.
     */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /**
     * Called once an item's new marker is on the map.
     */
    protected void onClusterItemRendered(T item, Marker marker) {
    }

    /**
     * Shows the given clusters in place of the ones shown before.
     */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        final Map<T, Marker> oldItemMarkers = itemMarkers;
        final Map<T, Marker> newItemMarkers = new HashMap<>();
        final Map<Marker, Cluster<T>> newClusterMarkers = new HashMap<>();
        final List<T> addedItems = new ArrayList<>();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() >= minClusterSize) {
                newClusterMarkers.put(map.addMarker(new MarkerOptions().position(cluster.getPosition())), cluster);
                continue;
            }
            for (T item : cluster.getItems()) {
                Marker marker = oldItemMarkers.remove(item);
                if (marker == null) {
                    final MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    marker = map.addMarker(options);
                    addedItems.add(item);
                }
                newItemMarkers.put(item, marker);
            }
        }
        for (Marker marker : oldItemMarkers.values()) {
            marker.remove();
        }
        for (Marker marker : clusterMarkers.keySet()) {
            marker.remove();
        }
        itemMarkers = newItemMarkers;
        clusterMarkers = newClusterMarkers;
        markerItems = new HashMap<>();
        for (Map.Entry<T, Marker> entry : newItemMarkers.entrySet()) {
            markerItems.put(entry.getValue(), entry.getKey());
        }
        for (T item : addedItems) {
            onClusterItemRendered(item, newItemMarkers.get(item));
        }
    }

    /**
     * The marker showing the item on its own, or null when it is not shown on its own.
     */
    public Marker getMarker(T item) {
        return itemMarkers.get(item);
    }

    /**
     * The item a marker shows, or null when the marker shows a cluster or nothing of this renderer.
     */
    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }

    /**
     * Tells the item or cluster click listener of a tap on one of this renderer's markers.
     */
    public boolean onMarkerClick(Marker marker) {
        final T item = markerItems.get(marker);
        if (item != null) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(item);
        }
        final Cluster<T> cluster = clusterMarkers.get(marker);
        return cluster != null && clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    }
}
