/*
 * Public entry point that hands out marker descriptors for places, sending each request to either
 * the basic or the recommended factory. Both factories are built from the same resources, and each
 * keeps its own cache.
 */
package map.markers;

import android.content.res.Resources;

import com.google.android.gms.maps.model.BitmapDescriptor;
import app.map3.VeganPlace;

public class MarkerBitmapProvider {

    private final RecommendedMarkerFactory recommendedFactory;
    private final BasicMarkerFactory basicFactory;

    public MarkerBitmapProvider(Resources resources) {
        recommendedFactory = new RecommendedMarkerFactory(resources);
        basicFactory = new BasicMarkerFactory(resources);
    }

    public BitmapDescriptor getBasicMarker(VeganPlace place) {
        return basicFactory.getMarker(place);
    }

    public BitmapDescriptor getRecommendedMarker(VeganPlace place) {
        return recommendedFactory.getMarker(place);
    }
}
