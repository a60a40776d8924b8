/*
 * Turns drawable resources into bitmaps at a chosen scale and tint, and composes two bitmaps by
 * drawing one centred over the other. Each marker factory owns one instance and feeds its
 * drawableToBitmap results into overlayCentered.
 */
package map.markers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

class MarkerBitmapFactory {

    private final Resources resources;

    MarkerBitmapFactory(Resources resources) {
        this.resources = resources;
    }

    /**
     * With no overlay, the base bitmap itself is returned, not a copy. The overlay is centred
     * horizontally, and vertically the free space is divided by heightDividier: with a base 60
     * high and an overlay 30 high, divider 2 gives y = 15 and divider 3 gives y = 10. An overlay
     * larger than the base gets negative offsets and is clipped at the edges.
     */
    Bitmap overlayCentered(Bitmap baseBitmap, Bitmap overlayBitmap, int heightDividier) {

        if (overlayBitmap == null) {
            return baseBitmap;
        }

        final Bitmap bmOverlay = Bitmap.createBitmap(
                baseBitmap.getWidth(),
                baseBitmap.getHeight(),
                baseBitmap.getConfig());
        final int x = (baseBitmap.getWidth() - overlayBitmap.getWidth()) / 2;
        final int y = (baseBitmap.getHeight() - overlayBitmap.getHeight()) / heightDividier;
        final Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(baseBitmap, new Matrix(), null);
        canvas.drawBitmap(overlayBitmap, x, y, null);
        return bmOverlay;
    }

    /**
     * The bitmap size is the drawable's intrinsic size divided by scaleFactor. Values above 1
     * shrink it (48 / 1.4 rounds to 34), and values below 1 enlarge it. A tintColor of 0 means no
     * tint.
     */
    Bitmap drawableToBitmap(int resourceId, int tintColor, float scaleFactor) {
        final Drawable drawable = ResourcesCompat.getDrawable(resources, resourceId, null);
        final int w = Math.round(drawable.getIntrinsicWidth() / scaleFactor);
        final int h = Math.round(drawable.getIntrinsicHeight() / scaleFactor);

        final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, since default bounds are empty; here they stretch the
        // drawable over the whole scaled bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        if (tintColor != 0) {
            drawable.setTint(tintColor);
        }
        drawable.draw(canvas);

        return bitmap;
    }
}
