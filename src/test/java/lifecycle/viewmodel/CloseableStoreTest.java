/*
 * Tests CloseableStore and ViewModelFactory: adding under a key that is already taken closes the
 * newly added closeable at once, clear closes each stored one exactly once even when called twice,
 * and anything added after clear is closed immediately. The factory test shows that an
 * AndroidViewModel subclass is built with the running Robolectric application.
 */
package lifecycle.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloseableStoreTest {

    /**
     * Public, static and with a single Application constructor, so the factory can create it from
     * outside the test class.
     */
    public static final class AppModel extends AndroidViewModel {
        public AppModel(final Application application) {
            super(application);
        }
    }

    @Test
    public void clearClosesEachCloseableOnceAndLateAddsAtOnce() {
        final CloseableStore store = new CloseableStore();
        // Each slot counts how many times the closeable of that index has been closed.
        final int[] closed = new int[3];
        store.addCloseable("a", () -> closed[0]++);
        store.addCloseable("a", () -> closed[1]++);
        // Only the second closeable under "a" is closed at once; the first stays stored until
        // clear.
        assertArrayEquals(new int[] {1, 0, 0}, closed);
        store.clear();
        store.clear();
        assertArrayEquals(new int[] {1, 1, 0}, closed);
        store.addCloseable("late", () -> closed[2]++);
        assertArrayEquals(new int[] {1, 1, 1}, closed);
    }

    @Test
    public void factoryCreatesModelWithRunningApplication() {
        final AppModel model = new ViewModelProvider(new ViewModelStore(), ViewModelFactory.INSTANCE).get(AppModel.class);
        assertSame(RuntimeEnvironment.getApplication(), model.getApplication());
    }
}
