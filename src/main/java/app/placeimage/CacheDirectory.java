/*
 * Creates an OkHttp disk Cache in a named subfolder of the app's cache directory. createDiskCache
 * makes the folder first and then sizes the cache from the volume that holds it. INSTANCE is the
 * only instance, because the constructor is private.
 */
package app.placeimage;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

import okhttp3.Cache;

public final class CacheDirectory {

    public static final CacheDirectory INSTANCE;

    /**
     * Uses one fiftieth of the volume's total bytes, clamped to 5–60 MiB. A 32 GiB volume gives
     * about 655 MiB, which is capped to 60 MiB. A 100 MiB volume gives 2 MiB, which is raised to 5
     * MiB.
     */
    private final long computeCacheSize(final File dir) {
        long roundedDiskCacheSize = 5242880;
        try {
            final StatFs statFs = new StatFs(dir.getAbsolutePath());
            final long blockCount = statFs.getBlockCountLong();
            final long bs = statFs.getBlockSizeLong();
            final long diskCacheSize = blockCount * bs / 50L;
            roundedDiskCacheSize = diskCacheSize;
        }
        catch (final IllegalArgumentException ex) {}
        return Math.max(Math.min(roundedDiskCacheSize, 60 * 1024 * 1024), 5 * 1024 * 1024);
    }

    private final File ensureCacheDir(final Context context, final String dirName) {
        final File cacheDir = new File(context.getApplicationContext().getCacheDir(), dirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public final Cache createDiskCache(final Context context, final String cacheName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cacheName, "cacheName");
        final File cacheDirectory = this.ensureCacheDir(context, cacheName);
        final long diskCacheSize = this.computeCacheSize(cacheDirectory);
        return new Cache(cacheDirectory, diskCacheSize);
    }

    private CacheDirectory() {
    }

    static {
        INSTANCE = new CacheDirectory();
    }
}
