package sections;

import app.map3.VeganPlace;
import app.resources2.ViewIds;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

/**
 * The place's contact details below the description: its phone number and where it lies.
 */
public class MapSection {

    private final TextView phoneNumberView;
    private final TextView positionView;

    public MapSection(Activity activity, ViewGroup parent) {
        phoneNumberView = parent.findViewById(ViewIds.phoneNumber);
        positionView = parent.findViewById(ViewIds.position);
    }

    public void bind(VeganPlace place) {
        phoneNumberView.setText(place.getPhoneNumber());
        // Five decimals place it to about a metre.
        positionView.setText(String.format(Locale.ROOT, "%.5f, %.5f",
                place.getLatitude(), place.getLongitude()));
    }
}
