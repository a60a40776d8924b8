/*
 * Robolectric test that a receiver registered through ReceiverCompat.registerReceiverCompat for an
 * action gets exactly one broadcast of that action sent on the same context.
 */
package app.binder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverCompatTest {

    @Test
    public void registeredReceiverGetsTheBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        ReceiverCompat.registerReceiverCompat(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("app.binder.TEST"));
        context.sendBroadcast(new Intent("app.binder.TEST"));
        // Robolectric holds broadcasts on the paused main looper until it is idled; without this
        // step the list would still be empty at the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("app.binder.TEST"), received);
    }
}
