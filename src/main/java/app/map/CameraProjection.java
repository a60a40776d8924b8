package app.map;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Moves map points by screen pixels. The map is a Mercator world 256 dp wide at zoom 0 that
 * doubles in width at each zoom step; screen y grows downwards.
 */
public class CameraProjection {
    private final GoogleMap map;
    private final float density;

    public CameraProjection(Context context, GoogleMap map) {
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    private LatLng move(LatLng latLng, double offsetX, double offsetY, float zoom) {
        final double worldSize = 256 * density * Math.pow(2, zoom);
        final double sin = Math.sin(Math.toRadians(latLng.latitude));
        final double x = (latLng.longitude / 360 + 0.5) * worldSize + offsetX;
        final double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize + offsetY;
        final double mercator = (0.5 - y / worldSize) * 2 * Math.PI;
        return new LatLng(
                Math.toDegrees(2 * Math.atan(Math.exp(mercator)) - Math.PI / 2),
                (x / worldSize - 0.5) * 360);
    }

    /**
     * The point the given pixels below latLng (above when negative) at the map's current zoom.
     */
    public LatLng offset(LatLng latLng, float offsetPixels) {
        return move(latLng, 0, offsetPixels, map.getCameraPosition().zoom);
    }

    /**
     * The point the given pixels below latLng (above when negative) at the given zoom.
     */
    public LatLng offsetAndZoom(LatLng latLng, float offsetPixels, float zoom) {
        return move(latLng, 0, offsetPixels, zoom);
    }

    /**
     * The point offsetX pixels right of and offsetY pixels below center at the given zoom.
     */
    public LatLng offsetByPixels(LatLng center, int offsetX, int offsetY, float zoom) {
        return move(center, offsetX, offsetY, zoom);
    }
}
