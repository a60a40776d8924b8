package app.map;

import C1.c_2;

import app.map2.MarkerSelectionListener;

import T0.e_2;

public class MarkerClickListener implements c_2.f_2 {
    private final MarkerSelectionListener selector;
    private final ClusterRenderer clusterer;

    public MarkerClickListener(MarkerSelectionListener selector, ClusterRenderer clusterer) {
        this.selector = selector;
        this.clusterer = clusterer;
    }

    @Override
    public boolean a(C1.b_2 markerItem) {
        // Assumes every item handed to the cluster manager is a ClusterItem; any other type throws
        // ClassCastException.
        return this.onItemClick((ClusterItem)markerItem);
    }

    public boolean onItemClick(ClusterItem item) {
        // The rendered marker may be null when the item is not currently drawn; the selector
        // receives it as is.
        e_2 selectedMarker = clusterer.O(item);
        return selector.handleMarkerClick(selectedMarker);
    }
}
