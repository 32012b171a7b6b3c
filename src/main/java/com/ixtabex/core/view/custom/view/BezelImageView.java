package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round picture of a person: the image is cut to the largest circle that fits the view and framed
 * with a thin translucent ring.
 */
public class BezelImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint bezelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BezelImageView(Context context) {
        this(context, null);
    }

    public BezelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bezelPaint.setStyle(Paint.Style.STROKE);
        bezelPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        bezelPaint.setColor(0x33000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        final float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        final float centerX = getPaddingLeft() + width / 2f;
        final float centerY = getPaddingTop() + height / 2f;
        clipPath.reset();
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawCircle(centerX, centerY, radius - bezelPaint.getStrokeWidth() / 2f, bezelPaint);
    }
}
