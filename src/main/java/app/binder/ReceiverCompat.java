/*
 * Registers a broadcast receiver through the registerReceiver overload that the device's API level
 * supports, and returns the platform's result (the first matching sticky intent, or null).
 */
package app.binder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public abstract class ReceiverCompat extends ContextCompat {

    public static Intent registerReceiverCompat(
            final Context context,
            final BroadcastReceiver receiver,
            final IntentFilter filter) {
        // From API 33 the flag-taking overload is used with RECEIVER_EXPORTED, which lets
        // broadcasts from other apps reach the receiver.
        if (ApiLevels.isApiLevel33OrLater()) {
            return context.registerReceiver(receiver,
                    filter,
                    ApiLevels.isApiLevel33OrLater()
                            ? Context.RECEIVER_EXPORTED
                            : 0
            );
        } else {
            return context.registerReceiver(receiver, filter);
        }
    }

}
