package app.keyboard;

import app.map3.VeganPlaceId;
import app.placeimage.PlaceImageUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Image URLs by place id, in the order they were put.
 */
public class PlaceImageMap {

    private final Map<VeganPlaceId, List<PlaceImageUrl>> images = new HashMap<>();

    public static PlaceImageMap of(VeganPlaceId placeId, List<PlaceImageUrl> placeImages) {
        PlaceImageMap map = new PlaceImageMap();
        map.images.put(placeId, placeImages);
        return map;
    }

    public void put(VeganPlaceId placeId, PlaceImageUrl image) {
        images.computeIfAbsent(placeId, id -> new ArrayList<>()).add(image);
    }

    /**
     * A new empty list for a place without images.
     */
    public List<PlaceImageUrl> forPlace(VeganPlaceId placeId) {
        return images.getOrDefault(placeId, new ArrayList<>());
    }

    /**
     * The number of images of all places.
     */
    public int size() {
        return images.values().stream().mapToInt(List::size).sum();
    }

}
