/*
 * Glide ImageView target that shows the drawable like the stock target does, then tells an
 * ImageLoadCallback that an image arrived.
 */
package app.placeimage;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public final class CallbackImageTarget extends DrawableImageViewTarget {

    final ImageLoadCallback callback;

    CallbackImageTarget(final ImageView imageView, final ImageLoadCallback callback) {
        super(imageView);
        this.callback = callback;
    }

    @Override
    protected void setResource(final Drawable drawable) {
        super.setResource(drawable);
        // A null drawable only resets the view, so the callback fires only for a real image.
        if (drawable != null) {
            this.callback.onImageLoaded();
        }
    }
}
