/*
 * Holds the id of the place shown on the map and carries it through an Android Bundle; saveState
 * writes it only while saving is enabled and an id is set.
 */
package app.map2;

import android.os.Bundle;

public class MapState {

    private boolean saveEnabled;
    private Long visiblePlaceId;

    public Long getVisiblePlaceId() {
        return this.visiblePlaceId;
    }

    public void restoreState(Bundle state) {
        // -1 stands for a missing key, so a stored id of -1 is never restored and the current
        // value stays.
        long visiblePlaceId = state.getLong("stateVisiblePlaceId", -1);
        if (visiblePlaceId != -1) {
            this.visiblePlaceId = visiblePlaceId;
        }
    }

    public void saveState(Bundle bundle) {
        if (saveEnabled && visiblePlaceId != null) {
            bundle.putLong("stateVisiblePlaceId", visiblePlaceId);
        }
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public void setVisiblePlaceId(Long visiblePlaceId) {
        this.visiblePlaceId = visiblePlaceId;
    }
}
