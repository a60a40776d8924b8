package map.markers;

import res.MarkerDrawables;

/**
 * Maps each place category to its marker icon; key is the string value of the matching
 * place.PlaceCategory.
 */
enum PlaceCategory {

    SHOP(place.PlaceCategory.SHOP, MarkerDrawables.ic_shop),
    EATERY(place.PlaceCategory.EATERY, MarkerDrawables.ic_eatery),
    FANCY(place.PlaceCategory.FANCY, MarkerDrawables.ic_fancy),
    BURGER(place.PlaceCategory.BURGER, MarkerDrawables.ic_burger),
    PIZZA(place.PlaceCategory.PIZZA, MarkerDrawables.ic_pizza),
    HOT_DOG(place.PlaceCategory.HOT_DOG, MarkerDrawables.ic_hot_dog),
    SANDWICH(place.PlaceCategory.SANDWICH, MarkerDrawables.ic_sandwich),
    ICE_CREAM(place.PlaceCategory.ICE_CREAM, MarkerDrawables.ic_ice_cream),
    BURRITO(place.PlaceCategory.BURRITO, MarkerDrawables.ic_burrito),
    SUSHI(place.PlaceCategory.SUSHI, MarkerDrawables.ic_sushi),
    NOODLE(place.PlaceCategory.NOODLE, MarkerDrawables.ic_noodle),
    BAR(place.PlaceCategory.BAR, MarkerDrawables.ic_bar),
    SMOOTHIE(place.PlaceCategory.SMOOTHIE, MarkerDrawables.ic_smoothie),
    CAKE(place.PlaceCategory.CAKE, MarkerDrawables.ic_cake),
    COFFEE_SHOP(place.PlaceCategory.COFFEE_SHOP, MarkerDrawables.ic_coffee_shop),
    SALADS(place.PlaceCategory.SALADS, MarkerDrawables.ic_salads),
    SALON(place.PlaceCategory.SALON, MarkerDrawables.ic_salon),
    KIOSK(place.PlaceCategory.KIOSK, MarkerDrawables.ic_kiosk),
    CLOTHING(place.PlaceCategory.CLOTHING, MarkerDrawables.ic_clothing),
    GROCERIES(place.PlaceCategory.GROCERIES, MarkerDrawables.ic_groceries),
    COSMETICS(place.PlaceCategory.COSMETICS, MarkerDrawables.ic_cosmetics),
    HEALTH_STORE(place.PlaceCategory.HEALTH_STORE, MarkerDrawables.ic_health_store),
    FOOD_TRUCK(place.PlaceCategory.FOOD_TRUCK, MarkerDrawables.ic_food_truck),
    HUNDRED_PERCENT(place.PlaceCategory.HUNDRED_PERCENT, MarkerDrawables.ic_hundred_percent);

    private final String key;
    private final int iconRes;

    PlaceCategory(place.PlaceCategory categoryOld, int iconRes) {
        this.key = categoryOld.getValue();
        this.iconRes = iconRes;
    }

    /**
     * Linear search over all entries; returns null when no key matches, including when the place
     * icon is null.
     */
    public static PlaceCategory findByPlaceIcon(MarkerKey key) {
        for (PlaceCategory category : PlaceCategory.values()) {
            if (category.getKey().equals(key.getPlaceIcon())) {
                return category;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public int getIconRes() {
        return iconRes;
    }
}
