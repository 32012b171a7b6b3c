/*
 * Picasso transformation that redraws a source image into a bitmap of fixed size. It takes from
 * the source the largest region with the target's aspect ratio and scales that region to fit. The
 * constructor takes height before width, and the source bitmap is recycled once drawn.
 */
package com.ixtabex.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CenterCropTransformation implements Transformation {
    private final int width; // Desired output width in pixels
    private final int height; // Desired output height in pixels

    public CenterCropTransformation(int height, int width) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Ratio of source size to desired size on each side
        double heightRatio = (double) source.getHeight() / height;
        double widthRatio = (double) source.getWidth() / width;

        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Canvas canvas = new Canvas(output);

        int srcWidth, srcHeight;

        // The relatively longer side is cut: for a 1000×2000 source and a 100×100 target,
        // heightRatio 20 beats widthRatio 10, so the full width of 1000 and a height of 1000 are
        // taken and scaled down. The region starts at the top-left corner because both offsets are
        // 0.
        if (heightRatio > widthRatio) {
            srcWidth = source.getWidth();
            srcHeight = (int) (((double) source.getWidth() * height) / width);
        } else {
            srcWidth = (int) (((double) source.getHeight() * width) / height);
            srcHeight = source.getHeight();
        }

        int yOffset = 0;
        int xOffset = 0;

        // bitmap to draw from
        int maxX = Math.min(srcHeight, source.getHeight());
        int maxY = Math.min(srcWidth, source.getWidth());

        Rect rcFrom = new Rect(
            xOffset,
            yOffset,
            maxY + xOffset,
            maxX + yOffset
        );
        Rect rcTo = new Rect(0, 0, width, height);

        canvas.drawBitmap(source, rcFrom, rcTo, paint);
        source.recycle();

        return output;
    }

    @Override
    public String key() {
        return getClass().getSimpleName();
    }
}
