/*
 * Pairs each place category with the string returned by getValue. That string is not always the
 * lower-cased name (HOT_DOG gives hotdog, COFFEE_SHOP gives coffee-shop), so name() cannot stand
 * in for it.
 */
package app.map3;

public enum PlaceCategory {

  SHOP("shop"),
  EATERY("eatery"),
  FANCY("fancy"),
  BURGER("burger"),
  PIZZA("pizza"),
  HOT_DOG("hotdog"),
  SANDWICH("sandwich"),
  ICE_CREAM("icecream"),
  BURRITO("burrito"),
  SUSHI("sushi"),
  NOODLE("noodle"),
  BAR("bar"),
  SMOOTHIE("smoothie"),
  CAKE("cake"),
  COFFEE_SHOP("coffee-shop"),
  SALADS("salads"),
  SALON("salon"),
  KIOSK("kiosk"),
  CLOTHING("clothing"),
  GROCERIES("groceries"),
  COSMETICS("cosmetics"),
  HEALTH_STORE("healthstore"),
  FOOD_TRUCK("foodtruck"),
  HUNDRED_PERCENT("100");

  private final String value;

  PlaceCategory(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
