/*
 * Static helpers for showing a distance in metres or kilometres and for testing a main category
 * string.
 */
package app.map3;

import java.text.DecimalFormat;

public abstract class PlaceUtils {

  private static final DecimalFormat distanceFormat = new DecimalFormat("##.#");

  /**
   * A negative distance means unknown and gives an empty string. For example, 850 gives 850m, 1234
   * gives 1.2km using the default locale's decimal separator, and 2000 gives 2km.
   */
  public static String formatDistance(int distance) {
    if (distance < 0) {
      return "";
    } else {
      if (distance < 1000) {
        return distance + "m";
      } else {
        return distanceFormat.format(((double) distance)/1000) + "km";
      }
    }
  }

  public static boolean isDiningCategory(String category) {
    return "DINING".equals(category);
  }
  public static boolean isShopCategory(String category) {
    return "SHOP".equals(category);
  }

}
