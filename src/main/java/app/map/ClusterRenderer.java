package app.map;

import android.content.Context;

import app.map2.MapCamera;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.Set;

import map.markers.MarkerBitmapProvider;

/**
 * Draws each place with its marker icon and tells the selection callback about cluster taps and
 * new clusterings; hands out the marker of a place once it is drawn.
 */
public class ClusterRenderer extends DefaultClusterRenderer<ClusterItem> {
    private final MarkerBitmapProvider iconProvider;
    private ClusterSelectionCallback selectionCallback;
    /**
     * The place whose marker is awaited, and where to hand the marker; null when none is awaited.
     */
    private volatile ClusterItem requestedItem;
    private volatile MaybeSubject<Marker> requestedMarker;

    /**
     * The camera is not needed for drawing; clusters are zoomed by SelectionZoomListener.
     */
    public ClusterRenderer(Context context, GoogleMap map, MapCamera mapCamera,
                           ClusterManager<ClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.iconProvider = new MarkerBitmapProvider(context.getResources());
    }

    public void setSelectionCallback(ClusterSelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    /**
     * Centered anchor and z-index 1: MarkerController restores these when it deselects a marker.
     */
    @Override
    protected void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(iconProvider.getRecommendedMarker(item.getPlace()))
                .anchor(0.5f, 0.5f)
                .zIndex(1.0f);
    }

    @Override
    protected void onClusterItemRendered(ClusterItem item, Marker marker) {
        final MaybeSubject<Marker> request = requestedMarker;
        if (request != null && item == requestedItem) {
            request.onSuccess(marker);
        }
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<ClusterItem>> clusters) {
        super.onClustersChanged(clusters);
        selectionCallback.onClustersChanged(clusters);
    }

    /**
     * The selection callback hears of a cluster tap before the listener handles it.
     */
    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<ClusterItem> listener) {
        super.setOnClusterClickListener(cluster -> {
            selectionCallback.onClusterSelected(cluster);
            return listener.onClusterClick(cluster);
        });
    }

    /**
     * Emits the item's marker when it is next drawn; the request stays open until
     * onMarkerRequestDone, and a newer request replaces it.
     */
    public Maybe<Marker> observeMarker(ClusterItem item) {
        final MaybeSubject<Marker> request = MaybeSubject.create();
        requestedMarker = request;
        requestedItem = item;
        return request;
    }

    public void onMarkerRequestDone() {
        requestedItem = null;
        requestedMarker = null;
    }
}
