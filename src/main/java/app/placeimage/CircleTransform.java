/*
 * Glide transformation that crops a bitmap into a circle and outlines it with a faint dark ring.
 * Each instance sets the ring's stroke width. The border width is the only parameter, so the disk
 * cache key, equals and hashCode all depend on it. Two instances with the same width therefore
 * count as the same transformation and share cached results.
 */
package app.placeimage;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

public class CircleTransform extends BitmapTransformation {
	private final int borderWidth;
	private final Paint borderPaint;

	public CircleTransform(final int borderWidth) {
		this.borderWidth = borderWidth;
		this.borderPaint = new Paint();
		this.borderPaint.setStyle(Paint.Style.STROKE);
		// Alpha 25 of 255 makes black about 10% opaque.
		this.borderPaint.setColor(Color.argb(25, 0, 0, 0));
		this.borderPaint.setAntiAlias(true);
		this.borderPaint.setStrokeWidth(borderWidth);
	}

	private static final byte[] ID_BYTES;

	private Bitmap.Config getConfigOrDefault(final Bitmap bitmap) {
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
		// getConfig can return null, so ARGB_8888 is used in that case and the pool request always
		// has a config.
		if (null != bitmap.getConfig()) {
			config = bitmap.getConfig();
		}
		return config;
	}

	@Override
	public void updateDiskCacheKey(final MessageDigest messageDigest) {
		messageDigest.update(CircleTransform.ID_BYTES);
		// ByteBuffer writes the int big-endian, so a width of 3 appends the bytes 00 00 00 03
		// after the id bytes.
		final byte[] data = ByteBuffer.allocate(4).putInt(this.borderWidth).array();
		messageDigest.update(data);
	}

	@Override
	protected Bitmap transform(final BitmapPool pool, final Bitmap toTransform, final int outWidth, final int outHeight) {
		// The output is a square whose side is the smaller target side. For 200×150, that gives
		// 150×150, a circle centred at 75 with radius 75, and a border at radius 74. pool.get
		// returns a transparent bitmap, so the corners stay clear.
		final int width = Math.min(outWidth, outHeight);
		final Bitmap result = pool.get(width, width, getConfigOrDefault(toTransform));
		final Canvas canvas = new Canvas(result);
		final Shader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(shader);
		canvas.drawCircle(width / 2.0f, width / 2.0f, width / 2.0f, paint);
		canvas.drawCircle(width / 2.0f, width / 2.0f, width / 2.0f - 1.0f, this.borderPaint);
		canvas.setBitmap(null);
		return result;
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof CircleTransform && this.borderWidth == ((CircleTransform) o).borderWidth;
	}

	@Override
	public int hashCode() {
		return Util.hashCode(432824664, Util.hashCode(this.borderWidth));
	}

	static {
		ID_BYTES = ("com.galvaro.android.placeimage.CropCircleTransformation.1").getBytes(Key.CHARSET);
	}
}
