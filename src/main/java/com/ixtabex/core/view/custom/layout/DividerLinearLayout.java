/*
 * Spreads its children evenly across a horizontal row by inserting divider views between them,
 * each as wide as an equal share of the space the children leave free. On the first layout pass
 * only, it measures each child at its natural size, removes all children, and re-adds them with a
 * divider after each one but the last. laidOut stops this from repeating, and every pass then ends
 * in the normal LinearLayout layout.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtabex.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class DividerLinearLayout extends LinearLayout {
    public DividerLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Children in their original order, collected once during the rebuild.
     */
    private List<View> childViews = new ArrayList<>();
    private boolean laidOut = false;

    public DividerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation is forced only outside the layout editor preview.
        if (!isInEditMode())
            setOrientation(HORIZONTAL);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (laidOut == false) {
            laidOut = true;
            int width = r - l;
            int totalOriginalWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // A measure spec of 0 is UNSPECIFIED, so each child reports the width it wants
                // without constraint.
                child.measure(0, 0);
                totalOriginalWidth += child.getMeasuredWidth();
                childViews.add(child);
            }
            int widthLeft = width - totalOriginalWidth;
            // Free width is split evenly over the gaps, with integer division dropping the
            // remainder: a 300-pixel row with three 60-pixel children leaves 120, giving two
            // dividers of 60; with one child there are no gaps and the width is 0.
            int spaceTaken = getChildCount() > 1 ? widthLeft/(getChildCount()-1) : 0;

            // Removes children without requesting another layout while this one is in progress.
            this.removeAllViewsInLayout();

            for (int i = 0; i < childViews.size() - 1; i++) {
                View v = childViews.get(i);

                // add child
                this.addView(v);

                // add spacer
                View spacer = new View(getContext());
                spacer.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_bar_divider));
                LayoutParams lp = new LayoutParams(spaceTaken, (int) getResources().getDimension(R.dimen.divider_height));
                lp.gravity = Gravity.CENTER_VERTICAL;
                spacer.setLayoutParams(lp);
                // Measured to exactly the gap width and the divider height so the divider has its
                // size before it takes part in layout.
                int wMeasureSpec = MeasureSpec.makeMeasureSpec(spaceTaken, MeasureSpec.EXACTLY);
                int hMeasureSpec = MeasureSpec.makeMeasureSpec((int) getResources().getDimension(R.dimen.divider_height), MeasureSpec.EXACTLY);
                spacer.measure(wMeasureSpec, hMeasureSpec);
                spacer.forceLayout();
                spacer.requestLayout();
                spacer.invalidate();
                addView(spacer);
            }
            // The last child is added with no divider after it; the check avoids reading index -1
            // when there are no children.
            if (!childViews.isEmpty())
                this.addView(childViews.get(childViews.size() - 1));
        }
        super.onLayout(changed, l, t, r, b);
    }
}
