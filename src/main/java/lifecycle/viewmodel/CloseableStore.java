/*
 * Keeps AutoCloseable resources, some under string keys and some unkeyed, and closes all of them
 * when clear is called. The volatile isCleared flag makes later additions close at once instead of
 * being stored. Map and set contents are read and changed only under the lock.
 */
package lifecycle.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;


public final class CloseableStore {

    private final CloseableLock lock = new CloseableLock();
    private volatile boolean isCleared;

    private final Map closeableMap = (Map) (new LinkedHashMap());

    private final Set closeableSet = (Set) (new LinkedHashSet());

    public static final void closeSafely(CloseableStore store, AutoCloseable closeable) {
        store.closeResource(closeable);
    }

    public static final Set getCloseableSet(CloseableStore store) {
        return store.closeableSet;
    }

    public static final Map getCloseableMap(CloseableStore store) {
        return store.closeableMap;
    }

    /**
     * Does nothing for null, so callers can pass a map lookup result straight in; a checked
     * exception from close is rethrown wrapped in a RuntimeException.
     */
    private final void closeResource(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException((Throwable) e);
            }
        }
    }

    /**
     * When the store is already cleared, the closeable is closed at once and never stored. For a
     * new key, put returns null, which closeResource ignores, so nothing gets closed.
     */
    public final void addCloseable(String key, AutoCloseable closeable) {
        Intrinsics.checkNotNullParameter((Object) key, "key");
        Intrinsics.checkNotNullParameter((Object) closeable, "closeable");
        if (this.isCleared) {
            this.closeResource(closeable);
        } else {
            AutoCloseable oldCloseable;
            synchronized (this.lock) {
                // Reusing a key replaces the old closeable and closes it outside the lock; a clear
                // that ran since the check above closes the new one instead.
                oldCloseable = this.isCleared ? closeable
                        : (AutoCloseable) getCloseableMap(this).put((Object) key, closeable);
            }
            this.closeResource(oldCloseable);
        }

    }

    public final void clear() {
        // Only the first call does any work. The flag is set before the lock is taken, so a
        // concurrent addCloseable that reaches its locked check afterwards closes its own
        // argument. An exception from any close leaves this method and skips the closeables after
        // it.
        if (!this.isCleared) {
            this.isCleared = true;
            synchronized (this.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) getCloseableMap(this).values()) {
                    closeSafely(this, closeable);
                }
                for (AutoCloseable closeable : (Set<AutoCloseable>) getCloseableSet(this)) {
                    closeSafely(this, closeable);
                }
                getCloseableSet(this).clear();
            }
        }
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public final AutoCloseable getCloseable(String key) {
        Intrinsics.checkNotNullParameter((Object) key, "key");
        synchronized (this.lock) {
            return (AutoCloseable) getCloseableMap(this).get((Object) key);
        }
    }
}
