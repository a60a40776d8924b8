/*
 * Checks that transactOneway passes the caller's transaction code unchanged to the wrapped binder,
 * using a local Binder whose onTransact records each code it receives.
 */
package app.binder;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteInterfaceProxyTest {

    @Test
    public void onewayCallSendsItsOwnCode() {
        List<Integer> codes = new ArrayList<>();
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code);
                return true;
            }
        };
        RemoteInterfaceProxy proxy = new RemoteInterfaceProxy(binder, "app.binder.TEST") {
        };
        // A local Binder runs onTransact in the calling thread, so the code is recorded before
        // this call returns.
        proxy.transactOneway(7, proxy.newParcel());
        assertEquals(List.of(7), codes);
    }
}
