/*
 * Picasso transformation that clips a bitmap to a rectangle with a separate radius for each
 * corner, drawing it through a clamped shader onto a new bitmap of the same size.
 */
package com.ixtabex.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornersTransformation implements Transformation {
	private final float[] cornerRadii = new float[8];

	public RoundedCornersTransformation(int topLeft, int topRight, int bottomRight, int bottomLeft) {
		// Each corner takes two slots, an x radius and a y radius, in the order Path.addRoundRect
		// reads them: top-left, top-right, bottom-right, bottom-left.
		cornerRadii[0] = cornerRadii[1] = topLeft;
		cornerRadii[2] = cornerRadii[3] = topRight;
		cornerRadii[4] = cornerRadii[5] = bottomRight;
		cornerRadii[6] = cornerRadii[7] = bottomLeft;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(true);
		final BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);

		Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Path path = new Path();
		path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), cornerRadii, Path.Direction.CW);
		canvas.drawPath(path, paint);

		// Picasso expects the source to be recycled when a different bitmap is returned, and
		// output is always newly created here.
		if (source != output) {
			source.recycle();
		}

		return output;
	}

	@Override
	public String key() {
		return "radiusTransform";
	}
}
