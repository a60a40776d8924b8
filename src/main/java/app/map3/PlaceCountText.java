/*
 * Builds the two-part status label for a place's opening hours. The title says open or closed and
 * the detail text adds more; both are read once in the constructor from OpeningHours.
 */
package app.map3;

import app.openinghours.OpeningHours;

import android.content.Context;

import app.res.PluralIds;
import app.res.StringIds;

public class PlaceCountText {

  private final String titleText;
  private final String typeText;
  private final boolean open;

  public PlaceCountText(Context context, OpeningHours hours) {
    this.open = hours.isOpen();
    if (this.open) {
      titleText = context.getString(StringIds.openTitle);

      if (hours.isAllDay()) {
        typeText = context.getString(StringIds.openAllDay);
      } else {
        int openCount = hours.getOpenCount();
        if (openCount == 0) {
          typeText = context.getString(StringIds.openCountZero);
        } else {
          // The count is passed both to pick the plural form and as the format argument. A count
          // of 3 selects the plural for 3 and fills in the number 3.
          typeText = context.getResources().getQuantityString(PluralIds.openCount, openCount, openCount);
        }
      }
    } else {
      titleText = context.getString(StringIds.closedTitle);

      if (hours.opensWithinDay()) {
        int closedCount = hours.getClosedCount();
        if (closedCount == 0) {
          typeText = context.getString(StringIds.closedCountZero);
        } else {
          typeText = context.getResources().getQuantityString(PluralIds.closedCount, closedCount, closedCount);
        }
      } else {
        // When the place does not open within a day, the detail is empty. getText then returns the
        // closed title followed by one trailing space.
        typeText = "";
      }
    }
  }

  public String getText() {
    return String.format("%s %s", titleText, typeText);
  }

  public boolean isOpen() {
    return open;
  }
}
