/*
 * Toggles the filter bottom sheet on each click: an expanded sheet is collapsed, otherwise the
 * place details are cleared and the sheet content is refreshed before the sheet expands.
 */
package app.map2;

import android.view.View;

import app.filter.BottomSheetFilters;

import com.galvaro.android.map.MapsActivity;

public final class BottomSheetToggleListener implements View.OnClickListener {

    private final MapsActivity activity;
    private final BottomSheetFilters bottomSheetFilters;

    public BottomSheetToggleListener(MapsActivity mapsActivity,
                                     BottomSheetFilters bottomSheetFilters) {
        this.activity = mapsActivity;
        this.bottomSheetFilters = bottomSheetFilters;
    }

    @Override
    public void onClick(View view) {
        if (this.bottomSheetFilters.isExpanded()) {
            this.bottomSheetFilters.collapse();
        } else {
            // Clearing and refreshing come before expand, so the sheet opens with fresh content
            // and no place details left showing.
            this.activity.clearPlaceDetails();
            this.bottomSheetFilters.refresh();
            this.bottomSheetFilters.expand();
        }
    }
}
