package app.placeimage;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image view target that also reports a load once a non-null drawable is set.
 */
public final class CallbackImageTarget extends s0.e_2 {

    final ImageLoadCallback callback;

    CallbackImageTarget(final ImageView imageView, final ImageLoadCallback callback) {
        super(imageView);
        this.callback = callback;
    }

    @Override
    public void s(final Object o) {
        this.u((Drawable)o);
    }

    @Override
    protected void u(final Drawable drawable) {
        super.u(drawable);
        // Null drawables come from clearing or placeholders, so they do not count as a loaded
        // image.
        if (drawable != null) {
            this.callback.onImageLoaded();
        }
    }
}
