/*
 * Saves a toggle's new checked state for the filter category held in the button's tag, then asks
 * the map to refresh; the save comes first, so a refresh that reads the preferences sees the new
 * value.
 */
package app.filter;

import android.content.Context;
import android.widget.CompoundButton;

public class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {

  private final MapRefreshListener listener;
  private final FilterPreferences preferences;

  public FilterCheckListener(
          Context context, MapRefreshListener listener) {
    this.listener = listener;
     this.preferences = new FilterPreferences(context);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The button's tag must be a FilterCategory: another tag type throws ClassCastException here,
    // and a missing tag fails with a NullPointerException inside setEnabled.
    FilterCategory category = (FilterCategory) button.getTag();
    preferences.setEnabled(category, isChecked);
    listener.onMapRefresh();
  }

}
