/*
 * Handles the end of a place load on the map screen: it hides loading, reports an error, hands the
 * list to the activity, then branches on whether a refresh is pending.
 */
package app.map3;

import app.filter.FilterPreferences;

import com.galvaro.android.map.MapsActivity;

import java.util.List;

public class MapPlacesPresenter {

    private final MapsActivity mapsActivity;
    private final FilterPreferences filters;

    public MapPlacesPresenter(MapsActivity mapsActivity) {
        this.mapsActivity = mapsActivity;
        // The filters are built once per presenter from the activity passed in.
        this.filters = new FilterPreferences(mapsActivity);
    }

    public void onPlacesLoaded(SyncingPlacesViewModel viewModel, List places) {
        mapsActivity.hideLoading();

        // An error only adds a toast, and the places are still set on the map below.
        if (viewModel.hasError()) {
            mapsActivity.showToast("Failed to refresh data.");
        }

        mapsActivity.setPlaces(places);
        if (!viewModel.isRefreshPending()) {
            // no refresh pending yet: show the current place, then start a refresh
            mapsActivity.showCurrentPlaceDelayed();
            viewModel.requestRefresh();
        } else {
            mapsActivity.handlePendingPlace();
        }

        if (!filters.hasShoppingOrDining()) {
            mapsActivity.showToast("No places to show on the map.\nPlease activate a filter.");
        }
    }
}
