package com.ixtabex.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

public class BitmapUtils {
	private static final int ANTI_ALIAS_FLAG = 1;

	private static final double RATIO_LOW = 0.33;
	private static final double RATIO_HIGH = 0.66;
	private static final float DISABLED_ALPHA = 0.4f;

	private BitmapUtils() {

	}

	/**
	 * Returns an image as a circular bitmap
	 *
	 * @param scaleBitmapImage The Bitmap to crop
	 * @param targetWidth			 The width of the target
	 * @return A circular Bitmap
	 */
	public static Bitmap createCircularBitmap(Bitmap scaleBitmapImage, int targetWidth, int targetHeight) {
		// Create the output bitmap
		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

		// Create the canvas to draw on
		Canvas canvas = new Canvas(output);

		// Create the paint
		Paint paint = new Paint(ANTI_ALIAS_FLAG);

		// Create the shader for the paint
		paint.setShader(new BitmapShader(scaleBitmapImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// Draw the circle onto the canvas. This makes the output bitmap circular
		canvas.drawCircle(targetWidth / 2f, targetHeight / 2f, Math.min(targetWidth, targetHeight) / 2f, paint);

		return output;
	}

	/**
	 * Sets transparent alpha
	 */
	public static void setEnabledAlpha(View view, boolean enabled) {
		view.setAlpha(enabled ? 1 : DISABLED_ALPHA);
	}

	/**
	 * Sets a background drawable to the view.
	 */
	public static void setViewBackground(View view, Drawable drawable) {
		view.setBackground(drawable);
	}

	/**
	 * Fit bitmap to specific size
	 *
	 * @param result            - result bitmap
	 * @param width             - width for scaled bitmap
	 * @param height            - height for scaled bitmap
	 * @param withoutBackground - true to fit the whole bitmap inside the size, false - to fill the size
	 * @return - scaled bitmap
	 */
	public static Bitmap scaleToFit(Bitmap result, int width, int height, boolean withoutBackground) {
		final int oldWidth = result.getWidth();
		final int oldHeight = result.getHeight();
		final Matrix matrix = new Matrix();

		final float widthScale = (float) width / oldWidth;
		final float heightScale = (float) height / oldHeight;
		// The larger scale fills the target and may overflow one side; the smaller scale, used
		// without background, fits entirely, e.g. 200x100 into 100x100 gives 1.0 or 0.5.
		float scale = widthScale > heightScale ? widthScale : heightScale;
		if (withoutBackground) {
			scale = widthScale < heightScale ? widthScale : heightScale;
		}
		matrix.preScale(scale, scale);

		// recreate the new Bitmap
		Bitmap scaled = Bitmap.createBitmap(result, 0, 0, oldWidth, oldHeight, matrix, true);
		if (scaled != result) {
			result.recycle();
			result = scaled;
		}
		return result;
	}

}
