package sections;

import app.map3.VeganPlace;
import app.resources2.StringIds;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the dialer with the place's phone number.
 */
public final class CallClickListener implements View.OnClickListener {

    private final Context context;
    private final VeganPlace place;

    public CallClickListener(Context context, VeganPlace place) {
        this.context = context;
        this.place = place;
    }

    @Override
    public void onClick(View button) {
        // DIAL only fills in the number, so no call permission is needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", place.getPhoneNumber(), null));

        // Without a dialer the user is shown a toast naming the number instead.
        try {
            context.startActivity(dialIntent);
        } catch (ActivityNotFoundException e) {
            String message = context.getString(StringIds.noDialerMessage, place.getPhoneNumber());
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
