/*
 * Loads the first image of a VeganPlace into ImageViews with Glide, after filling the size into
 * the URL template. The constructor reads the display metrics once. widthPixels sizes full-screen
 * loads and preloads, and density sets the circle border width. load draws a circular thumbnail
 * tied to the activity; the other methods use the application context.
 */
package app.placeimage;

import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.internal.Intrinsics;

import app.map3.VeganPlace;

public final class PlaceImageLoader {
	private final DrawableTransitionOptions transitionOptions;
	private final CenterCrop centerCrop;
	private final DisplayMetrics metrics;
	private final AppCompatActivity activity;
	private final CircleTransform transform;

	public PlaceImageLoader(final AppCompatActivity activity) {
		super();
		Intrinsics.checkNotNullParameter(activity, "activity");
		this.activity = activity;
		this.centerCrop = new CenterCrop();
		final DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions().crossFade();
		Intrinsics.checkNotNullExpressionValue(transitionOptions, "crossFade(...)");
		this.transitionOptions = transitionOptions;
		this.metrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
		// The border width is the density rounded to whole pixels, so 2.75 gives 3 and 1.5 gives
		// 2.
		final int round = Math.round(this.metrics.density);
		this.transform = new CircleTransform(round);
	}

	public final void loadWithCallback(final VeganPlace veganPlace, final ImageView imageView, final ImageLoadCallback imageLoadCallback) {
		Intrinsics.checkNotNullParameter(veganPlace, "veganPlace");
		Intrinsics.checkNotNullParameter(imageView, "imageView");
		Intrinsics.checkNotNullParameter(imageLoadCallback, "callback");
		// With no images, nothing loads and the callback never fires.
		if (!veganPlace.getImages().isEmpty()) {
			final PlaceImageUrl placeImageUrl = (PlaceImageUrl) veganPlace.getImages().get(0);
			final int screenWidthPixels = this.metrics.widthPixels;
			final String urlForSize = placeImageUrl.urlForSize(screenWidthPixels, screenWidthPixels);
			// Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at full
			// size with no transformations.
			Glide.with(this.activity.getApplicationContext()).load(urlForSize).override(Integer.MIN_VALUE, Integer.MIN_VALUE).into(new CallbackImageTarget(imageView, imageLoadCallback));
		}
	}

	public final void load(final VeganPlace veganPlace, final ImageView imageView) {
		Intrinsics.checkNotNullParameter(veganPlace, "veganPlace");
		Intrinsics.checkNotNullParameter(imageView, "imageView");
		// Glide refuses loads for a destroyed activity, so the whole call is skipped in that case.
		if (!this.activity.isDestroyed()) {
			if (!veganPlace.getImages().isEmpty()) {
				final PlaceImageUrl placeImageUrl = (PlaceImageUrl) veganPlace.getImages().get(0);
				final int width = imageView.getLayoutParams().width;
				// Requests twice the layout width, then decodes down to that width. A width of 120
				// requests 240×240 and ends at 120×120. The layout width must be a fixed pixel
				// size.
				final String urlForSize = placeImageUrl.urlForSize(2 * width, 2 * width);
				// Centre-crop runs before the circle transform, so the circle step receives a
				// square bitmap.
				Glide.with(this.activity).load(urlForSize).override(width, width).transform(this.centerCrop, this.transform).transition(this.transitionOptions).into(imageView);
			}
			else {
				// Cancelling the load and blanking the view stops a reused view from showing
				// another place's image.
				Glide.with(this.activity).clear(imageView);
				imageView.setImageDrawable(null);
			}
		}
	}

	public final void preload(final VeganPlace veganPlace) {
		Intrinsics.checkNotNullParameter(veganPlace, "veganPlace");
		if (!veganPlace.getImages().isEmpty()) {
			final PlaceImageUrl placeImageUrl = (PlaceImageUrl) veganPlace.getImages().get(0);
			final int screenWidthPixels = this.metrics.widthPixels;
			// Builds the same URL as loadWithCallback, so both ask for the same resource.
			final String urlForSize = placeImageUrl.urlForSize(screenWidthPixels, screenWidthPixels);
			Glide.with(this.activity.getApplicationContext()).load(urlForSize).preload();
		}
	}

	public final void clear(final ImageView imageView) {
		Intrinsics.checkNotNullParameter(imageView, "imageView");
		Glide.with(this.activity.getApplicationContext()).clear(imageView);
	}
}
