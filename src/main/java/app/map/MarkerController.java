package app.map;

import C1.c_2;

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

import T0.e_2;

import k3.h_2;

public class MarkerController implements MapSelectionController, ClusterSelectionCallback {
    private final c_2 clusterManager;
    private final ClusterRenderer clusterer;

    private final MapsActivity activity;
    private final MarkerBitmapProvider iconProvider;
    private final FilterPreferences filter;
    private final MarkerSelectionListener selector;

    /**
     * Holds every place added, including those hidden by the filter.
     */
    private final Collection<ClusterItem> items;

    private CityData mapSettings;
    private VeganPlace selectedItem;
    private ClusterItem selectedClusterItem;
    private e_2 selectedMarker;

    public MarkerController(MapsActivity activity, R0.c_2 map, MapCamera mapCamera) {
        h_2.d(activity, "MapsActivity can not be null");
        h_2.d(map, "Map can not be null");
        h_2.d(mapCamera, "MapZoomer can not be null");

        this.activity = activity;
        this.clusterManager = new c_2(activity, map);
        this.clusterer = new ClusterRenderer(activity, map, mapCamera, this.clusterManager);
        this.iconProvider = new MarkerBitmapProvider(activity.getResources());
        this.filter = new FilterPreferences(activity);
        this.selector = new MarkerSelectionListener(activity);
        this.items = new HashSet<>();

        final MarkerClickListener clickListener = new MarkerClickListener(this.selector, this.clusterer);

        // Passed to the renderer's c0 as a clustering setting.
        this.clusterer.c0(10);
        this.clusterer.setSelectionCallback(this);
        this.clusterManager.o(this.clusterer);
        this.clusterManager.n(clickListener);
        this.clusterManager.m(new SelectionZoomListener(mapCamera));

        // The cluster manager must receive the map's camera-idle events to re-cluster.
        map.j(this.clusterManager);
    }

    private void addVisibleItem(ClusterItem item) {
        // Items the filter rejects stay in the item set but are not given to the cluster manager.
        if (this.filter.matches(item.getPlace(), this.mapSettings)) {
            this.clusterManager.b(item);
        }
    }

    /**
     * Linear scan; returns null when no place has this id.
     */
    private ClusterItem findItemById(Long id) {
        for(ClusterItem item : this.items) {
            VeganPlace place = item.getPlace();
            if(place.getPlaceId().equals(id))
                return item;
        }
        return null;
    }

    private void selectMarker2(e_2 marker) {
        this.selector.onMarkerSelected(marker, true);
    }

    @Override
    public void refreshVisibleMarkers() {
        // Clears all items, re-adds the filtered ones, then re-clusters once.
        this.clusterManager.d();
        for(ClusterItem item : this.items) {
            addVisibleItem(item);
        }
        this.clusterManager.e();
    }

    @Override
    public void resetCamera() {
        if(this.selectedMarker != null) {
            // Restores the centered anchor and normal z-index set before selection.
            this.selectedMarker.f(0.5f, 0.5f);
            this.selectedMarker.l(1.0f);
            this.selectedMarker.g(this.iconProvider.getRecommendedMarker(this.selectedItem));

            // A selected place may have been shown despite the filter; remove it again now that it
            // is deselected.
            if(!this.filter.matches(this.selectedItem, this.mapSettings)) {
                this.selectedMarker.k(false);
                this.clusterManager.l(selectedClusterItem);
                this.clusterManager.e();
            }
        }
        this.selectedItem = null;
        this.selectedMarker = null;
        this.selectedClusterItem = null;
    }

    @Override
    public void selectMarker(e_2 marker) {
        final VeganPlace place = getPlaceForMarker(marker);
        // Markers not tied to a ClusterItem, such as cluster icons, are ignored.
        if(place == null) return;

        this.selectedItem = place;
        this.selectedMarker = marker;
        this.selectedClusterItem = clusterer.J(marker);
        // Anchor near the bottom so the selected icon's tip sits on the place; z-index 3 draws it
        // above the others.
        this.selectedMarker.f(0.5f, 0.92f);
        this.selectedMarker.l(3);
        this.selectedMarker.g(this.iconProvider.getBasicMarker(this.selectedItem));
    }

    @Override
    public void clear() {
        this.selectedItem = null;
        this.selectedMarker = null;
        this.selectedClusterItem = null;

        // Selection is dropped before items are removed so no stale marker is restyled later.
        this.clusterManager.d();
        this.items.clear();
    }

    @Override
    public void showPlaceCard(VeganPlace place) {
        // Only records the place; it appears on the map after the next refreshVisibleMarkers.
        final ClusterItem clusterItem = new ClusterItem(place);
        this.items.add(clusterItem);
    }

    @Override
    public boolean isSelectable(e_2 marker) {
        // Only the marker currently selected counts; compared by identity.
        return marker == this.selectedMarker;
    }

    @Override
    public void focusOnTarget(CityData cityData) {
        this.mapSettings = cityData;
    }

    @Override
    public VeganPlace getPlaceForMarker(e_2 marker) {
        final ClusterItem item = this.clusterer.J(marker);
        if(item == null)
            return null;
        else
            return item.getPlace();
    }

    @Override
    public void onClusterSelected(C1.a_2 cluster) {
        // Closes the details when the selected place is merged into the tapped cluster.
        if(this.selectedClusterItem != null && cluster.d().contains(this.selectedClusterItem)) {
            activity.clearPlaceDetails();
        }
    }

    @Override
    public void onClustersChanged(Set clusters) {
        if(this.selectedClusterItem != null) {
            for (Object cluster : clusters) {
                // Any cluster still holding the selected item keeps the details open.
                if (((C1.a_2) cluster).d().contains(this.selectedClusterItem))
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

        final e_2 visibleMarker = clusterer.O(clusterItem);
        // If the marker is already drawn it is selected at once.
        if(visibleMarker != null) {
            selector.onMarkerSelected(visibleMarker, true);
        } else {
            // Marker not rendered yet: select it once the renderer provides it
            clusterer.observeMarker(clusterItem)
                    .j(10L, TimeUnit.SECONDS)
                    .d()
                    .c(clusterer::onMarkerRequestDone)
                    .f((marker) -> this.selectMarker2((e_2)marker));
            // A filtered-out place is added anyway so the renderer can draw the marker being
            // waited for; resetCamera removes it on deselection.
            if(!filter.matches(clusterItem.getPlace(), mapSettings)) {
                this.clusterManager.b(clusterItem);
                this.clusterManager.e();
            }
        }
    }
}
