/*
 * Reads and writes the on/off state of each FilterCategory in a private SharedPreferences file,
 * and decides whether a place passes the current filters. Each read goes back to the stored
 * preferences and falls back to the category's default. Because of this, separate instances over
 * the same context see a value as soon as one of them writes it.
 */
package app.filter;

import app.city.CityData;
import app.map3.PlaceTags;
import app.map3.VeganPlace;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

import android.content.Context;
import android.content.SharedPreferences;

public class FilterPreferences {
  private final SharedPreferences prefs;


  public FilterPreferences(Context context) {
    prefs = context.getSharedPreferences("VeganPlaceFilter", Context.MODE_PRIVATE);
  }

  public boolean hasShoppingOrDining() {
    return isShopping() || isDining();
  }


  public boolean isDining() {
    return isEnabled(FilterCategory.DINING);
  }
  public boolean isShopping() {
    return isEnabled(FilterCategory.SHOPPING);
  }
  public boolean isOpenNow() {
    return isEnabled(FilterCategory.OPEN_NOW);
  }
  public boolean isNewAndUpdated() {
    return isEnabled(FilterCategory.NEW_AND_UPDATED);
  }
  public boolean isRecommended() {
    return isEnabled(FilterCategory.RECOMMENDED);
  }

  public boolean isEnabled(FilterCategory filter) {
    return prefs.getBoolean(filter.getKey(), filter.getDefaultValue());
  }

  /**
   * apply finishes the disk write in the background, but it updates the in-memory values at once,
   * so an isEnabled call right after this already sees the new value.
   */
  public void setEnabled(FilterCategory filter, boolean value) {
    SharedPreferences.Editor editor = prefs.edit();

    editor.putBoolean(filter.getKey(), value);
      editor.apply();

  }

  /**
   * Returns false without fetching place details when both shopping and dining are off. Otherwise
   * every enabled tag filter (open now, new and updated, recommended) must hold, and the place
   * must carry the tag of at least one enabled kind. Example: with shopping on, dining off and
   * open now on, an open dining-only place fails and an open shopping place passes.
   */
  public boolean matches(VeganPlace place, CityData cityData) {
    boolean matches;
    if (isShopping() || isDining()) {
      PlaceTags tags = place.getDetails(cityData);

      matches = (!isOpenNow() || tags.isOpenNow())
              && (!isNewAndUpdated() || tags.isNewAndUpdated())
              && (!isRecommended() || tags.isRecommended())
              && ((isShopping() && tags.isShopping())
              || (isDining() && tags.isDining()));
    } else {
      matches = false;
    }

    return matches;
  }

  @Override
  public String toString() {
    String result =
            new ToStringBuilder((Object) this, ToStringStyle.SHORT_PREFIX_STYLE)
            .append("isRecommended", isRecommended())
                    .append("isShopping", isShopping())
                    .append("isDining", isDining())
                    .append("isOpenNow", isOpenNow())
                    .append("isNewAndUpdated", isNewAndUpdated())
                    .toString();
    return result;
  }


}
