/*
 * Links each category to the drawable used as its marker icon. A place is matched by comparing its
 * icon name with each category's key. Both marker factories call findByPlaceIcon and, when it
 * returns null, fall back to the EATERY or SHOP icon themselves.
 */
package map.markers;

import res.MarkerDrawables;

/**
 * Maps each place category to its marker icon; key is the string value of the matching
 * app.map3.PlaceCategory.
 */
enum PlaceCategory {

    /**
     * Declaration order is the search order of findByPlaceIcon, so if two constants shared a key,
     * the earlier one would win.
     */
    SHOP(app.map3.PlaceCategory.SHOP, MarkerDrawables.ic_shop),
    EATERY(app.map3.PlaceCategory.EATERY, MarkerDrawables.ic_eatery),
    FANCY(app.map3.PlaceCategory.FANCY, MarkerDrawables.ic_fancy),
    BURGER(app.map3.PlaceCategory.BURGER, MarkerDrawables.ic_burger),
    PIZZA(app.map3.PlaceCategory.PIZZA, MarkerDrawables.ic_pizza),
    HOT_DOG(app.map3.PlaceCategory.HOT_DOG, MarkerDrawables.ic_hot_dog),
    SANDWICH(app.map3.PlaceCategory.SANDWICH, MarkerDrawables.ic_sandwich),
    ICE_CREAM(app.map3.PlaceCategory.ICE_CREAM, MarkerDrawables.ic_ice_cream),
    BURRITO(app.map3.PlaceCategory.BURRITO, MarkerDrawables.ic_burrito),
    SUSHI(app.map3.PlaceCategory.SUSHI, MarkerDrawables.ic_sushi),
    NOODLE(app.map3.PlaceCategory.NOODLE, MarkerDrawables.ic_noodle),
    BAR(app.map3.PlaceCategory.BAR, MarkerDrawables.ic_bar),
    SMOOTHIE(app.map3.PlaceCategory.SMOOTHIE, MarkerDrawables.ic_smoothie),
    CAKE(app.map3.PlaceCategory.CAKE, MarkerDrawables.ic_cake),
    COFFEE_SHOP(app.map3.PlaceCategory.COFFEE_SHOP, MarkerDrawables.ic_coffee_shop),
    SALADS(app.map3.PlaceCategory.SALADS, MarkerDrawables.ic_salads),
    SALON(app.map3.PlaceCategory.SALON, MarkerDrawables.ic_salon),
    KIOSK(app.map3.PlaceCategory.KIOSK, MarkerDrawables.ic_kiosk),
    CLOTHING(app.map3.PlaceCategory.CLOTHING, MarkerDrawables.ic_clothing),
    GROCERIES(app.map3.PlaceCategory.GROCERIES, MarkerDrawables.ic_groceries),
    COSMETICS(app.map3.PlaceCategory.COSMETICS, MarkerDrawables.ic_cosmetics),
    HEALTH_STORE(app.map3.PlaceCategory.HEALTH_STORE, MarkerDrawables.ic_health_store),
    FOOD_TRUCK(app.map3.PlaceCategory.FOOD_TRUCK, MarkerDrawables.ic_food_truck),
    HUNDRED_PERCENT(app.map3.PlaceCategory.HUNDRED_PERCENT, MarkerDrawables.ic_hundred_percent);

    /**
     * Read once from the matching app.map3 category when the constants are created.
     */
    private final String key;
    private final int iconRes;

    PlaceCategory(app.map3.PlaceCategory categoryOld, int iconRes) {
        this.key = categoryOld.getValue();
        this.iconRes = iconRes;
    }

    /**
     * Scans all 24 constants in order and returns the first whose key equals the icon name. equals
     * is called on the category's key, so a null icon is compared rather than dereferenced; like
     * any unknown name, it yields null.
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

    /**
     * A drawable resource id, passed on to MarkerBitmapFactory.drawableToBitmap.
     */
    public int getIconRes() {
        return iconRes;
    }
}
