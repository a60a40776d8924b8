package app.map;

import C1.c_2;

import app.map2.MapCamera;

public class SelectionZoomListener implements c_2.c_3 {
    private final MapCamera zoomer;

    public SelectionZoomListener(MapCamera zoomer) {
        this.zoomer = zoomer;
    }

    /**
     * Moves the camera to the cluster's position instead of expanding it.
     */
    private void zoomToEvent(C1.a_2 cluster) {
        zoomer.focusOn(cluster.a());
    }

    @Override
    public boolean a(C1.a_2 marker) {
        zoomToEvent(marker);
        // Returning true consumes the click so no default cluster behaviour runs.
        return true;
    }
}
