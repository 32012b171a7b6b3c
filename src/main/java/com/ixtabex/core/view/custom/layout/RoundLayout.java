/*
 * Draws a filled circle behind its children and, when the stroke width is positive, a ring around
 * it. The ring is split at the top: the progress fraction is drawn in color and the rest in the
 * secondary color. Progress is clamped to the range 0 to 1 and can be animated. The value actually
 * drawn is kept apart from the target value.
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

import com.ixtabex.AppStyleables;

public class RoundLayout extends RelativeLayout {

    /**
     * Value drawn by dispatchDraw; while an animation runs it trails progress, the clamped target.
     */
    private float displayedProgress = 0f;
    private com.nineoldandroids.animation.ValueAnimator progressAnimator = null;
    private int cornerWidth;
    private int color;
    private int secondaryColor;
    private int fillColor;
    private float progress = 0f;
    private RectF bounds = new RectF();

    public RoundLayout(Context context) {
        this(context, null, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values not present in the attributes stay 0.
        TypedArray a =  context.obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.RoundLayout);
        if (a != null) {
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                // attribute indexes: 0 corner width, 1 fill color, 2 color, 3 secondary color
                switch (attr) {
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
                    default:
                        break;
                }
            }

            // The attribute array is recycled after reading, as TypedArray requires.
            a.recycle();
        }
        // Transparent background, so only the drawn circle and ring show.
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    public int getCornerWidth() {
        return cornerWidth;
    }

    public void setCornerWidth(int cornerWidth) {
        this.cornerWidth = cornerWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Sets the split without animation.
     */
    public void setSecondaryPart(float value) {
        animateTo(value, false);
    }

    public void setSecondaryColor(int color) {
        this.secondaryColor = color;
    }

    /**
     * Clamps the target, so 1.4 becomes 1 and -0.2 becomes 0.
     */
    public void animateTo(float newProgress, boolean animate) {
        float oldProgress = progress;

        if (newProgress < 0)
            progress = 0;
        else if (newProgress > 1)
            progress = 1;
        else
            progress = newProgress;

        if (progressAnimator != null) {
            // Cancelling stops a running animation from overwriting displayedProgress after the
            // new target is set.
            progressAnimator.cancel();
        }

        if (animate) {
            progressAnimator = com.nineoldandroids.animation.ValueAnimator.ofFloat(oldProgress, progress);
            // Duration grows with distance: going from 0.25 to 0.75 takes 0.5 × 2000 = 1000 ms,
            // and a full sweep takes 2000 ms.
            long duration = (long) (Math.abs(progress - oldProgress) * (float) 2000);
            progressAnimator.setDuration(duration);
            progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            progressAnimator.addUpdateListener(animation -> {
                displayedProgress = (Float) animation.getAnimatedValue();
                invalidate();
            });
            progressAnimator.start();
        } else {
            displayedProgress = progress;
        }

        invalidate();


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Kept for dispatchDraw, which centres the circle in these bounds.
        bounds = new RectF(0,0,w,h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Shapes are drawn before super.dispatchDraw, so the children appear on top of them.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(fillColor);

        float centerY = bounds.height() / 2f;
        float centerX = bounds.width() / 2f;

        // The stroke is centred on the radius, so the ring fits: in a 100×80 view with width 10,
        // the radius is (80 − 10) / 2 = 35 and the outer edge reaches 35 + 5 = 40, half of 80.
        float radius = Math.min(bounds.height(), bounds.width());
        radius -= cornerWidth;
        radius /= 2;

        canvas.drawCircle(centerX, centerY, radius, paint);

        if (cornerWidth > 0) {
            // A negative sweep runs counterclockwise from the top, which is −90 degrees.
            float angle = -displayedProgress * 360;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(cornerWidth);
            paint.setColor(color);
            RectF rect = new RectF(bounds.width() / 2f - radius, bounds.height() / 2f - radius, bounds.width() / 2f - radius + 2 * radius, bounds.height() / 2f - radius + 2 * radius);

            canvas.drawArc(rect,-90, angle, false, paint);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(cornerWidth);
            paint.setColor(secondaryColor);
            // The second arc starts where the first ends and covers the rest. At progress 0.25,
            // the first arc sweeps −90 from −90, and the second starts at −180 and sweeps −270,
            // which closes the circle.
            canvas.drawArc(rect,-90+angle, -(angle+360), false, paint);
        }

        super.dispatchDraw(canvas);
    }
}
