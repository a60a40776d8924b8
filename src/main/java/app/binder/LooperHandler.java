/*
 * Handler that runs on the looper passed in and also keeps a reference to the main looper,
 * captured in each constructor.
 */
package app.binder;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    private final Looper mainLooper;

    public LooperHandler(final Looper looper) {
        super(looper);
        this.mainLooper = Looper.getMainLooper();
    }

    public LooperHandler(final Looper looper, final Callback callback) {
        super(looper, callback);
        this.mainLooper = Looper.getMainLooper();
    }

}
