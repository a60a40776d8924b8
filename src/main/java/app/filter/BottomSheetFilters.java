package app.filter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import ui.ArrayIds;
import ui.ViewIds;

/**
 * The filter sheet: one checkbox per FilterCategory, tagged with it, showing its stored choice.
 */
public class BottomSheetFilters {

  private final FilterPreferences preferences;
  private final BottomSheetBehavior<LinearLayout> behavior;
  private final List<CheckBox> checkBoxes = new ArrayList<>();

  public BottomSheetFilters(Activity activity, FilterCheckListener listener) {
    this.preferences = new FilterPreferences(activity);
    LinearLayout sheet = activity.findViewById(ViewIds.FILTERS_SHEET);
    this.behavior = BottomSheetBehavior.from(sheet);
    String[] labels = activity.getResources().getStringArray(ArrayIds.FILTER_LABELS);
    for (FilterCategory category : FilterCategory.values()) {
      CheckBox checkBox = new CheckBox(activity);
      checkBox.setText(labels[category.ordinal()]);
      checkBox.setTag(category);
      checkBox.setChecked(preferences.isEnabled(category));
      checkBox.setOnCheckedChangeListener(listener);
      // Above whatever else the sheet holds.
      sheet.addView(checkBox, category.ordinal());
      checkBoxes.add(checkBox);
    }
  }

  public void expand() {
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  /**
   * With no peek height (the map screen's sheet) the collapsed sheet is out of sight.
   */
  public void collapse() {
    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }

  public boolean isExpanded() {
    return behavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
  }

  /**
   * Shows the stored choices again; a changed box tells the listener.
   */
  public void refresh() {
    for (CheckBox checkBox : checkBoxes) {
      checkBox.setChecked(preferences.isEnabled((FilterCategory) checkBox.getTag()));
    }
  }
}
