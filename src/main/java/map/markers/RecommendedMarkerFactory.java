/*
 * Builds and caches marker icons that show recommended places differently from the rest. Each
 * place becomes a RecommendedMarkerKey. On a cache miss, the factory picks one of four pre-drawn
 * pins by kind and recommendation, draws the category icon at a matching scale and tint, and
 * centres it on the pin. Recommended pins and icons divide their size by 1.4 and the others by
 * 1.8, so recommended markers come out larger.
 */
package map.markers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.content.res.ResourcesCompat;

import java.util.Hashtable;
import java.util.Map;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import app.map3.VeganPlace;
import res.MarkerColors;
import res.MarkerDrawables;

class RecommendedMarkerFactory {

    private final MarkerBitmapFactory bitmapFactory;
    /**
     * As in the basic factory, entries are only ever added, one per distinct key.
     */
    private final Map markerCache = new Hashtable();
    private final Bitmap recommendedShopMarker;
    private final Bitmap shopMarker;
    private final Bitmap recommendedDiningMarker;
    private final Bitmap diningMarker;
    /**
     * Colour resources are resolved once in the constructor and are used only for icons on
     * recommended places.
     */
    private final int diningTint;
    private final int shoppingTint;

    RecommendedMarkerFactory(Resources resources) {
        bitmapFactory = new MarkerBitmapFactory(resources);
        diningTint = ResourcesCompat.getColor(resources, MarkerColors.dining_tint, null);
        shoppingTint = ResourcesCompat.getColor(resources, MarkerColors.shopping_tint, null);

        // Each pin uses the same scale that selectScale gives its icon, which keeps icon and pin
        // in proportion.
        recommendedShopMarker = bitmapFactory.drawableToBitmap(MarkerDrawables.marker_shop_recommended, 0, 1.4f);
        shopMarker = bitmapFactory.drawableToBitmap(MarkerDrawables.marker_shop, 0, 1.8f);

        recommendedDiningMarker = bitmapFactory.drawableToBitmap(MarkerDrawables.marker_dining_recommended, 0, 1.4f);
        diningMarker = bitmapFactory.drawableToBitmap(MarkerDrawables.marker_dining, 0, 1.8f);
    }

    /**
     * Shopping is tested first, so a place flagged both ways gets a shop pin. A place with neither
     * flag gets the plain dining pin, even when it is recommended.
     */
    private Bitmap selectBaseBitmap(RecommendedMarkerKey key) {
        if (key.isMainlyShopping()) {
            if (key.isRecommended()) {
                return recommendedShopMarker;
            }
            return shopMarker;
        } else if (key.isMainlyDining()) {
            if (key.isRecommended()) {
                return recommendedDiningMarker;
            }
            return diningMarker;
        }
        return diningMarker;
    }

    /**
     * Dining is tested before shopping here, the reverse of selectBaseBitmap, so a recommended
     * place flagged both ways gets a shop pin with a dining-tinted icon. A recommended place with
     * neither flag keeps a white icon.
     */
    private int selectTint(RecommendedMarkerKey key) {
        if (!key.isRecommended()) {
            return Color.WHITE;
        } else if (key.isMainlyDining()) {
            return diningTint;
        } else if (key.isMainlyShopping()) {
            return shoppingTint;
        }
        return Color.WHITE;
    }

    /**
     * For example, a recommended dining place whose icon name matches no category gets the EATERY
     * icon, tinted in the dining colour, at scale 1.4. Null, with neither flag set and no match,
     * leaves the pin bare.
     */
    private Bitmap createMarker(RecommendedMarkerKey key) {
        final PlaceCategory category = PlaceCategory.findByPlaceIcon(key);
        final int color = selectTint(key);
        final float scaleFactor = selectScale(key);
        if (category != null) {
            return bitmapFactory.drawableToBitmap(category.getIconRes(), color, scaleFactor);
        } else if (key.isMainlyDining()) {
            return bitmapFactory.drawableToBitmap(PlaceCategory.EATERY.getIconRes(), color, scaleFactor);
        } else if (key.isMainlyShopping()) {
            return bitmapFactory.drawableToBitmap(PlaceCategory.SHOP.getIconRes(), color, scaleFactor);
        }
        return null;
    }

    private float selectScale(RecommendedMarkerKey key) {
       if (key.isRecommended()) {
           return 1.4f;
       }
       return 1.8f;
    }

    BitmapDescriptor getMarker(VeganPlace place) {
        final RecommendedMarkerKey key = new RecommendedMarkerKey(place);
        if (markerCache.containsKey(key)) {
            return (BitmapDescriptor)markerCache.get(key);
        }
        final Bitmap markerBitmap = selectBaseBitmap(key);
        final Bitmap categoryBitmap = createMarker(key);

        // Divider 2 centres the icon vertically as well as horizontally.
        final Bitmap bitmap = bitmapFactory.overlayCentered(markerBitmap, categoryBitmap, 2);

        final BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        markerCache.put(key, descriptor);
        return descriptor;
    }
}
