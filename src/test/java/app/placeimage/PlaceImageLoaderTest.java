/*
 * Checks PlaceImageLoader and CircleTransform. The BackendData rule serves and stores Oslo's
 * places for each test, and Glide is torn down after each one so its singleton state does not
 * carry over. The loading test waits with BackendData.await until both the sized icon and the
 * callback-driven hero image have drawables. A place without images must leave its view empty
 * straight away. CircleTransform is checked for its output size and for a disk cache key hashed
 * with SHA-256.
 */
package app.placeimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.galvaro.android.BackendData;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceImageLoaderTest {

    @Rule
    public final BackendData data = new BackendData();

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    @Test
    public void imagesLoadWithTheAppsCredentialsAndImagelessPlacesStayEmpty() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlaceImageLoader loader = new PlaceImageLoader(activity);
        // The backend answers 401 to requests without the app's machine id, key and secret.
        ImageView icon = new ImageView(activity);
        // Gives this view a fixed 40 by 40 size; the hero view gets none and is checked through
        // its callback instead.
        icon.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        loader.load(data.place(101), icon);
        ImageView hero = new ImageView(activity);
        AtomicBoolean heroLoaded = new AtomicBoolean();
        loader.loadWithCallback(data.place(104), hero, () -> heroLoaded.set(true));
        // BackendData.await only polls and never fails, so the assertNotNull checks below are what
        // report a timeout.
        BackendData.await(() -> icon.getDrawable() != null && heroLoaded.get());
        assertNotNull(icon.getDrawable());
        assertNotNull(hero.getDrawable());

        // A placeholder drawable is set first, so the null check proves the loader cleared the
        // view for place 103, which has no images, and did so before returning.
        icon.setImageDrawable(new ColorDrawable());
        loader.load(data.place(103), icon);
        assertNull(icon.getDrawable());
    }

    @Test
    public void circleIsSquareOfTheSmallerSideAndBorderWidthKeysTheCache() throws Exception {
        Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // A 300 by 200 source becomes 200 by 200: the square's side is the smaller of width and
        // height.
        Bitmap circle = new CircleTransform(2).transform(new BitmapPoolAdapter(), source, 300, 200);
        assertEquals(200, circle.getWidth());
        assertEquals(200, circle.getHeight());

        // Equal border widths must give equal keys and different widths different keys, so a
        // circle cached with one border is not reused for another.
        assertTrue(Arrays.equals(key(new CircleTransform(2)), key(new CircleTransform(2))));
        assertFalse(Arrays.equals(key(new CircleTransform(2)), key(new CircleTransform(3))));
    }

    /**
     * Hashes whatever the transform writes into the digest, so two keys can be compared as byte
     * arrays.
     */
    private static byte[] key(CircleTransform transform) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transform.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
