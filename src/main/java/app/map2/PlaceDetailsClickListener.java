/*
 * Opens the place details screen when the card is clicked, passing the current place id and the
 * last known location as extras; clicks before any place key has been set are ignored.
 */
package app.map2;

import app.location.LocationHandler;

import android.os.Bundle;
import android.view.View;

import app.map3.VeganPlaceId;

import com.galvaro.android.map.MapsActivity;
import com.galvaro.android.placedetails.PlaceDetailsActivity;

public class PlaceDetailsClickListener implements View.OnClickListener {

    private final MapsActivity activity;
    private final LocationHandler location;
    private VeganPlaceId placeKey;

    public PlaceDetailsClickListener(MapsActivity activity, LocationHandler location) {
        this.activity = activity;
        this.location = location;
    }

    /**
     * Package-private; PlaceCard sets it on every show, so a click opens the place shown last.
     */
    void setPlaceKey(VeganPlaceId placeKey) {
        this.placeKey = placeKey;
    }

    @Override
    public void onClick(View view) {
        if (placeKey == null) return;

        Bundle extras = new Bundle();
        extras.putLong("selectedPlaceId", placeKey.getId());
        extras.putParcelable("lastLocation", location.getLastLocation());
        activity.startActivityDelayed(PlaceDetailsActivity.class, extras);
    }
}
