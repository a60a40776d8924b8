/*
 * On a swipe-to-refresh gesture, asks the activity to clear its saved selection; nothing else is
 * done here.
 */
package app.map2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvaro.android.map.MapsActivity;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final MapsActivity activity;

    public RefreshListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.clearSavedSelection();
    }
}
