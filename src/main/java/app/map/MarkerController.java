/*
 * Keeps every place added to the map and decides which of them the cluster manager draws and which
 * marker is selected. Places only reach the map when refreshVisibleMarkers re-adds those passing
 * the filter for the current city. Selecting a marker changes its anchor, z-index and icon, and
 * deselecting restores them, removing the item if the filter now excludes it. The renderer reports
 * cluster changes back here, which can clear the shown place details.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import app.city.CityData;

import app.filter.FilterPreferences;

import app.map2.MapCamera;
import app.map2.MapSelectionController;
import app.map2.MarkerSelectionListener;

import com.galvaro.android.map.MapsActivity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.map3.VeganPlace;

import map.markers.MarkerBitmapProvider;

import org.apache.commons.lang3.Validate;

public class MarkerController implements MapSelectionController, ClusterSelectionCallback {
    private final ClusterManager clusterManager;
    /**
     * Maps between cluster items and their drawn markers; click handling and selection both look
     * markers up through it.
     */
    private final ClusterRenderer clusterer;

    private final MapsActivity activity;
    private final MarkerBitmapProvider iconProvider;
    private final FilterPreferences filter;
    private final MarkerSelectionListener selector;

    /**
     * Holds every added place whether or not it passes the filter; the cluster manager holds only
     * the visible subset.
     */
    private final Collection<ClusterItem> items;

    /**
     * Null until setCity is called; passed to every filter check alongside the place.
     */
    private CityData currentCity;
    /**
     * Set together in selectMarker and cleared together. selectedClusterItem is non-null whenever
     * selectedItem is, because selectMarker returns early when the renderer has no item for the
     * marker.
     */
    private VeganPlace selectedItem;
    private ClusterItem selectedClusterItem;
    private Marker selectedMarker;

    /**
     * Wires the renderer, item and cluster click handlers and camera-idle events;
     * setSelectionCallback(this) lets the renderer call onClusterSelected and onClustersChanged.
     */
    public MarkerController(MapsActivity activity, GoogleMap map, MapCamera mapCamera) {
        Validate.notNull(activity, "MapsActivity can not be null");
        Validate.notNull(map, "Map can not be null");
        Validate.notNull(mapCamera, "MapZoomer can not be null");

        this.activity = activity;
        this.clusterManager = new ClusterManager(activity, map);
        this.clusterer = new ClusterRenderer(activity, map, mapCamera, this.clusterManager);
        this.iconProvider = new MarkerBitmapProvider(activity.getResources());
        this.filter = new FilterPreferences(activity);
        this.selector = new MarkerSelectionListener(activity);
        this.items = new HashSet<>();

        final MarkerClickListener clickListener = new MarkerClickListener(this.selector, this.clusterer);

        // Passed to the renderer's setMinClusterSize as a clustering setting.
        this.clusterer.setMinClusterSize(10);
        this.clusterer.setSelectionCallback(this);
        this.clusterManager.setRenderer(this.clusterer);
        this.clusterManager.setOnClusterItemClickListener(clickListener);
        this.clusterManager.setOnClusterClickListener(new SelectionZoomListener(mapCamera));

        map.setOnCameraIdleListener(this.clusterManager);
    }

    private void addVisibleItem(ClusterItem item) {
        if (this.filter.matches(item.getPlace(), this.currentCity)) {
            this.clusterManager.addItem(item);
        }
    }

    /**
     * Linear scan over all added places; returns null when none has the id.
     */
    private ClusterItem findItemById(Long id) {
        for(ClusterItem item : this.items) {
            VeganPlace place = item.getPlace();
            if(place.getPlaceId().equals(id))
                return item;
        }
        return null;
    }

    /**
     * Used as the subscriber when restoreVisiblePlace waits for a marker to be drawn.
     */
    private void selectMarkerAndZoom(Marker marker) {
        this.selector.onMarkerSelected(marker, true);
    }

    @Override
    public void refreshVisibleMarkers() {
        // Rebuilds from scratch so places that stopped matching the filter or city drop out;
        // cluster() then redraws.
        this.clusterManager.clearItems();
        for(ClusterItem item : this.items) {
            addVisibleItem(item);
        }
        this.clusterManager.cluster();
    }

    @Override
    public void deselectMarker() {
        if(this.selectedMarker != null) {
            // Undoes what selectMarker set, switching back to the recommended icon.
            this.selectedMarker.setAnchor(0.5f, 0.5f);
            this.selectedMarker.setZIndex(1.0f);
            this.selectedMarker.setIcon(this.iconProvider.getRecommendedMarker(this.selectedItem));

            // restoreVisiblePlace can put a filtered-out item on the map; once it is no longer
            // selected it is hidden, removed and the map reclustered.
            if(!this.filter.matches(this.selectedItem, this.currentCity)) {
                this.selectedMarker.setVisible(false);
                this.clusterManager.removeItem(selectedClusterItem);
                this.clusterManager.cluster();
            }
        }
        this.selectedItem = null;
        this.selectedMarker = null;
        this.selectedClusterItem = null;
    }

    @Override
    public void selectMarker(Marker marker) {
        final VeganPlace place = getPlaceForMarker(marker);
        if(place == null) return;

        this.selectedItem = place;
        this.selectedMarker = marker;
        this.selectedClusterItem = clusterer.getClusterItem(marker);
        // Anchor 0.92 places the point near the icon's bottom on the position, and z-index 3 draws
        // it above unselected markers at 1.
        this.selectedMarker.setAnchor(0.5f, 0.92f);
        this.selectedMarker.setZIndex(3);
        this.selectedMarker.setIcon(this.iconProvider.getBasicMarker(this.selectedItem));
    }

    @Override
    public void clear() {
        this.selectedItem = null;
        this.selectedMarker = null;
        this.selectedClusterItem = null;

        this.clusterManager.clearItems();
        this.items.clear();
    }

    @Override
    public void addPlace(VeganPlace place) {
        // Only records the place; nothing appears until refreshVisibleMarkers runs.
        final ClusterItem clusterItem = new ClusterItem(place);
        this.items.add(clusterItem);
    }

    @Override
    public boolean isSelected(Marker marker) {
        return marker == this.selectedMarker;
    }

    @Override
    public void setCity(CityData cityData) {
        this.currentCity = cityData;
    }

    @Override
    public VeganPlace getPlaceForMarker(Marker marker) {
        final ClusterItem item = this.clusterer.getClusterItem(marker);
        if(item == null)
            return null;
        else
            return item.getPlace();
    }

    @Override
    public void onClusterSelected(Cluster cluster) {
        // A tapped cluster that contains the selected item clears the details shown for it.
        if(this.selectedClusterItem != null && cluster.getItems().contains(this.selectedClusterItem)) {
            activity.clearPlaceDetails();
        }
    }

    @Override
    public void onClustersChanged(Set clusters) {
        if(this.selectedClusterItem != null) {
            for (Object cluster : clusters) {
                if (((Cluster) cluster).getItems().contains(this.selectedClusterItem))
                    return;
            }
            // The selected item is no longer part of any cluster
            activity.clearPlaceDetails();
        }
    }

    @Override
    public void restoreVisiblePlace(Long placeId) {
        final ClusterItem clusterItem = findItemById(placeId);
        if(clusterItem == null) return;

        // When no marker is drawn yet, the wait below ends quietly after ten seconds with no
        // selection, and the renderer is told the request finished either way.
        final Marker visibleMarker = clusterer.getMarker(clusterItem);
        if(visibleMarker != null) {
            selector.onMarkerSelected(visibleMarker, true);
        } else {
            // Marker not rendered yet: select it once the renderer provides it
            clusterer.observeMarker(clusterItem)
                    .timeout(10L, TimeUnit.SECONDS)
                    .onErrorComplete()
                    .doFinally(clusterer::onMarkerRequestDone)
                    .subscribe((marker) -> this.selectMarkerAndZoom(marker));
            // A filtered-out place is added anyway so the renderer can draw the marker being
            // waited for; deselectMarker removes it on deselection.
            if(!filter.matches(clusterItem.getPlace(), currentCity)) {
                this.clusterManager.addItem(clusterItem);
                this.clusterManager.cluster();
            }
        }
    }
}
