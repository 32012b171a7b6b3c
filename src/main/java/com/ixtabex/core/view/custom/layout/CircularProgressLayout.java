/*
 * Draws a filled circle and a two-colour progress ring centred in the view, then lets the
 * RelativeLayout draw its children on top. The constructor reads the ring stroke width and three
 * colours from attributes. setProgress clamps the value to 0..1 and either stores it straight into
 * animatedProgress or runs a ValueAnimator whose updates write animatedProgress and invalidate.
 * dispatchDraw reads animatedProgress and arcBounds, which onSizeChanged keeps equal to the view
 * size, so the geometry depends on a size having been set.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.ixtabex.AppStyleables;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * the central layout, which provides the circular shape of the progress bar
 */
@SuppressWarnings({"ObsoleteSdkInt", "NullableProblems"})
public class CircularProgressLayout extends RelativeLayout {

    // Rectangle from 0,0 to the current width and height, replaced on every size change; all
    // drawing geometry is derived from it.
    private RectF arcBounds = new RectF();

    private @ColorInt int secondaryColor;
    private @ColorInt int color;
    private @ColorInt int fillColor;
    private int cornerWidth;

    // Clamped target progress in 0..1, also used as the starting point of the next animation.
    private float progress = 0.0F;
    // Kept so that a later setProgress call can cancel a still-running animation before starting
    // another.
    private ValueAnimator progressAnimator = null;
    // Value actually drawn; it lags behind progress while an animation runs.
    private float animatedProgress = 0;

    public CircularProgressLayout(final Context context) {
        this(context, null, 0);
    }

    public CircularProgressLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressLayout(final Context context, final AttributeSet attrs,
                                  final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                AppStyleables.ViewStyleables.RoundLayout);

        if (a != null) {
            final int indexCount = a.getIndexCount();
            // Only indices 0 to 3 of the styleable are recognised, and any attribute not present
            // leaves its field at 0.
            for (int i = 0; i < indexCount; ++i) {
                final int attr = a.getIndex(i);

                switch(attr) {
                    case 0:
                        cornerWidth = a.getInteger(attr, 0);
                        break;
                    case 1:
                        fillColor = a.getInteger(attr, android.R.color.transparent);
                        break;
                    case 2:
                        color = a.getInteger(attr, android.R.color.transparent);
                        break;
                    case 3:
                        secondaryColor = a.getInteger(attr, android.R.color.transparent);
                        break;
                }
            }
            a.recycle();
        }
        //noinspection deprecation
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    private void onAnimationUpdate(final ValueAnimator animator) {
        // Stores the interpolated value and requests a redraw, so each animation frame moves the
        // ring.
        animatedProgress = ((Float) animator.getAnimatedValue());
        invalidate();
    }

    /**
     * set progress
     * @param secondaryPart value
     * @param animate enable/disable animation
     */
    public void setProgress(final float secondaryPart, final boolean animate) {
        // Previous clamped target, used as the animation start value.
        float tmp = progress;
        progress = secondaryPart;
        if (secondaryPart < 0.0F) {
            progress = 0.0F;
        } else if (secondaryPart > 1.0F) {
            progress = 1.0F;
        }

        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (animate) {

            progressAnimator = ValueAnimator.ofFloat(tmp, progress);
            // Duration scales with the distance moved, 2000 ms for a full turn: going from 0.2 to
            // 0.7 gives 0.5 * 2000 = 1000 ms, and an unchanged value gives 0 ms.
            long duration = (long)(Math.abs(progress-tmp) * 2000);
            progressAnimator.setDuration(duration);
            progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            progressAnimator.addUpdateListener(this::onAnimationUpdate);
            progressAnimator.start();
        }
        else {
            // Without animation the drawn value jumps directly to the target.
            animatedProgress = progress;
        }

        invalidate();
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(fillColor);

        final float circleY = arcBounds.height() / 2.0F;
        final float circleX = arcBounds.width() / 2.0F;
        // Radius is half the shorter side minus half the stroke width, since a stroke is centred
        // on its path: for 200 by 100 with cornerWidth 10, (100 - 10) / 2 = 45, so the ring's
        // outer edge reaches 50 and just fits the height.
        final float brakeRadius = (Math.min(arcBounds.height(), arcBounds.width()) - cornerWidth)
                / 2.0F;
        canvas.drawCircle(circleX, circleY,
                brakeRadius,
                paint);

        // Paint treats a stroke width of 0 as a hairline, so without a positive width only the
        // filled circle is drawn.
        if(cornerWidth > 0) {

            // A negative sweep runs counter-clockwise; at progress 0.25 the angle is -90, so the
            // coloured arc goes from the top (-90 degrees) round to the left side.
            float arcAngle = -(animatedProgress * 360.0F);
            final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            activePaint.setStyle(Paint.Style.STROKE);
            activePaint.setStrokeWidth(cornerWidth);
            activePaint.setColor(color);

            // Square of side twice the radius, centred in the view, so the arc follows the edge of
            // the filled circle.
            RectF arc = new RectF(
                    arcBounds.width() / 2.0F - brakeRadius,
                    arcBounds.height() / 2.0F - brakeRadius,
                    arcBounds.width() / 2.0F - brakeRadius
                            + brakeRadius * 2.0F,
                    arcBounds.height() / 2.0F - brakeRadius
                            + brakeRadius * 2.0F);
            canvas.drawArc(arc, -90.0F, arcAngle, false,
                    activePaint);


            final Paint paintBack = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintBack.setStyle(Paint.Style.STROKE);
            paintBack.setStrokeWidth(cornerWidth);
            paintBack.setColor(secondaryColor);

            arc = new RectF(
                    arcBounds.width() / 2.0F - brakeRadius,
                    arcBounds.height() / 2.0F - brakeRadius,
                    arcBounds.width() / 2.0F - brakeRadius
                            + brakeRadius * 2.0F,
                    arcBounds.height() / 2.0F - brakeRadius
                            + brakeRadius * 2.0F);
            // The rest of the ring starts where the progress arc ends and sweeps back to the top:
            // at progress 0.25 it starts at -180 and sweeps -(-90 + 360) = -270.
            canvas.drawArc(arc, arcAngle + -90.0F,
                    -(arcAngle + 360.0F), false,
                    paintBack);
        }

        // Children are drawn last, so they appear over the circle and ring.
        super.dispatchDraw(canvas);
    }

    public int getColor() {
        return color;
    }

    public int getCornerWidth() {
        return cornerWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Rebuilt here so the next draw is centred in the new size.
        arcBounds = new RectF(0, 0, w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    // Setters store the value without invalidating, so the change shows on the next redraw.
    public void setColor(@ColorInt final int color) {
        this.color = color;
    }

    public void setCornerWidth(final int cornerWidth) {
        this.cornerWidth = cornerWidth;
    }

    public void setFillColor(@ColorInt final int fillColor) {
        this.fillColor = fillColor;
    }

    public void setSecondaryColor(@ColorInt final int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    // Sets progress immediately, with no animation.
    public void setSecondaryPart(final float secondaryPart) {
        setProgress(secondaryPart, false);
    }
}
