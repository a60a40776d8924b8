/*
 * Builds and caches Google Maps marker icons for places shown without recommendation styling.
 * getMarker reduces a place to a BasicMarkerKey and returns a cached descriptor when one exists.
 * Otherwise it picks a full-size shop or dining pin, draws a white category icon into the pin's
 * upper part, and caches the result. The two pin bitmaps are drawn once in the constructor and
 * shared by every marker, while category icons are drawn anew on each cache miss.
 */
package map.markers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Hashtable;
import java.util.Map;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import app.map3.VeganPlace;
import res.MarkerDrawables;

class BasicMarkerFactory {

    private final MarkerBitmapFactory bitmapFactory;
    /**
     * Keyed by BasicMarkerKey, so places that agree on both flags and the icon name share one
     * descriptor. Entries are only added, never removed, so the cache grows with the number of
     * distinct keys seen.
     */
    private final Map markerCache = new Hashtable();
    private final Bitmap shopMarker;
    private final Bitmap diningMarker;

    BasicMarkerFactory(Resources resources) {
        bitmapFactory = new MarkerBitmapFactory(resources);
        // Scale 1 keeps the drawable's intrinsic size, and tint 0 leaves its own colours.
        shopMarker = bitmapFactory.drawableToBitmap(MarkerDrawables.marker_shop_basic, 0, 1);
        diningMarker = bitmapFactory.drawableToBitmap(MarkerDrawables.marker_dining_basic, 0, 1);
    }

    /**
     * Shopping is tested first, so a place flagged both ways gets the shop pin. A place with
     * neither flag also gets the dining pin.
     */
    private Bitmap selectBaseBitmap(BasicMarkerKey key) {
        if (key.isMainlyShopping()) {
            return shopMarker;
        } else if (key.isMainlyDining()) {
            return diningMarker;
        }
        return diningMarker;
    }

    /**
     * Falls back from an exact icon match to the generic eatery or shop icon. The 0.8 scale
     * enlarges the icon, so a 48-pixel drawable becomes 60 pixels. Null means the pin is used
     * without an icon.
     */
    private Bitmap selectCategoryBitmap(BasicMarkerKey key) {
        final PlaceCategory category = PlaceCategory.findByPlaceIcon(key);
        if (category != null) {
            return bitmapFactory.drawableToBitmap(category.getIconRes(), Color.WHITE, 0.8f);
        } else if (key.isMainlyDining()) {
            return bitmapFactory.drawableToBitmap(PlaceCategory.EATERY.getIconRes(), Color.WHITE, 0.8f);
        } else if (key.isMainlyShopping()) {
            return bitmapFactory.drawableToBitmap(PlaceCategory.SHOP.getIconRes(), Color.WHITE, 0.8f);
        }
        return null;
    }

    BitmapDescriptor getMarker(VeganPlace place) {
        final BasicMarkerKey key = new BasicMarkerKey(place);
        if (markerCache.containsKey(key)) {
            return (BitmapDescriptor) markerCache.get(key);
        }

        final Bitmap baseBitmap = selectBaseBitmap(key);
        final Bitmap categoryBitmap = selectCategoryBitmap(key);

        // Divider 3 places the icon a third of the way down the free space: a 90-pixel pin with a
        // 60-pixel icon gets y = 10.
        final Bitmap bitmap = bitmapFactory.overlayCentered(baseBitmap, categoryBitmap, 3);

        final BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        markerCache.put(key, descriptor);
        return descriptor;
    }
}
