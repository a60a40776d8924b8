package sections;

import app.city.CityData;
import app.city.CityPreferences;
import app.map3.VeganPlace;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvaro.android.map.MapsActivity;

/**
 * Goes back to the map screen with the place selected on it, in the city it was shown for.
 */
public final class MapClickListener implements View.OnClickListener {

    private final Activity activity;
    private final VeganPlace place;
    private final CityData city;

    public MapClickListener(Activity activity, VeganPlace place, CityData city) {
        this.activity = activity;
        this.place = place;
        this.city = city;
    }

    @Override
    public void onClick(View button) {
        // The map screen opens on the stored city, so the place is found among its places.
        new CityPreferences(activity).saveSelectedCity(city.getCityKey());

        // CLEAR_TOP closes the screens above an open map screen, which then starts again with
        // this intent and selects the place.
        Intent intent = new Intent(activity, MapsActivity.class);
        intent.putExtra("selectedPlaceId", (long) place.getPlaceId());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
