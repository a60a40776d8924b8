/*
 * Holds the drawable resource ids of the map markers as public static ints that are not final.
 * Each is read at run time rather than folded in as a constant, and any code can reassign it. Pins
 * come in shop and dining kinds, and the ic_ fields are the category icons drawn on top of them.
 */
package res;

import com.galvaro.android.R;

/**
 * Drawable ids of the map markers: the pins and the category icons drawn on them.
 */
public abstract class MarkerDrawables {

    /**
     * Each kind has three pins: basic, plain and recommended. These field names repeat the
     * resource names exactly.
     */
    public static int marker_shop_basic = R.drawable.marker_shop_basic;
    public static int marker_dining_basic = R.drawable.marker_dining_basic;
    public static int marker_shop_recommended = R.drawable.marker_shop_recommended;
    public static int marker_shop = R.drawable.marker_shop;
    public static int marker_dining_recommended = R.drawable.marker_dining_recommended;
    public static int marker_dining = R.drawable.marker_dining;
    /**
     * From here the fields drop the resource's marker_ prefix, so ic_shop holds marker_ic_shop and
     * a search by resource name will not find the field.
     */
    public static int ic_shop = R.drawable.marker_ic_shop;
    public static int ic_eatery = R.drawable.marker_ic_eatery;
    public static int ic_fancy = R.drawable.marker_ic_fancy;
    public static int ic_burger = R.drawable.marker_ic_burger;
    public static int ic_pizza = R.drawable.marker_ic_pizza;
    public static int ic_hot_dog = R.drawable.marker_ic_hot_dog;
    public static int ic_sandwich = R.drawable.marker_ic_sandwich;
    public static int ic_ice_cream = R.drawable.marker_ic_ice_cream;
    public static int ic_burrito = R.drawable.marker_ic_burrito;
    public static int ic_sushi = R.drawable.marker_ic_sushi;
    public static int ic_noodle = R.drawable.marker_ic_noodle;
    public static int ic_bar = R.drawable.marker_ic_bar;
    public static int ic_smoothie = R.drawable.marker_ic_smoothie;
    public static int ic_cake = R.drawable.marker_ic_cake;
    public static int ic_coffee_shop = R.drawable.marker_ic_coffee_shop;
    public static int ic_salads = R.drawable.marker_ic_salads;
    public static int ic_salon = R.drawable.marker_ic_salon;
    public static int ic_kiosk = R.drawable.marker_ic_kiosk;
    public static int ic_clothing = R.drawable.marker_ic_clothing;
    public static int ic_groceries = R.drawable.marker_ic_groceries;
    public static int ic_cosmetics = R.drawable.marker_ic_cosmetics;
    public static int ic_health_store = R.drawable.marker_ic_health_store;
    public static int ic_food_truck = R.drawable.marker_ic_food_truck;
    public static int ic_hundred_percent = R.drawable.marker_ic_hundred_percent;

}
