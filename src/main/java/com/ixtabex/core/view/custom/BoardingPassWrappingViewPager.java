/*
 * ViewPager that sizes its height to its tallest page and whose swipe paging can be switched off.
 * onMeasure measures each page at its natural height and then takes the final height from the
 * tallest page through measureHeight, which applies the parent's height limit.
 * setViewChangeEnabled controls both touch handlers, so turning it off stops user paging while
 * setCurrentItem still works.
 */
package com.ixtabex.core.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BoardingPassWrappingViewPager extends ViewPager {

    private boolean viewChangeEnabled = true;

    public BoardingPassWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * An EXACTLY spec keeps its size, AT_MOST caps the view's height at the spec size (for example
     * 300 against a limit of 500 gives 300), and UNSPECIFIED uses the view's height.
     */
    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        int viewHeight = view != null ? view.getMeasuredHeight() : 0;

        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = viewHeight;
            if (specMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(viewHeight, specSize);
            }
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        int width = widthMeasureSpec;
        if (getChildCount() > 0) {
            // All pages are measured at the first page's width, taken as an exact size after
            // super.onMeasure.
            width = MeasureSpec.makeMeasureSpec(getChildAt(0).getMeasuredWidth(), MeasureSpec.EXACTLY);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The UNSPECIFIED pass gives each page's natural height; the following measure
            // restores the parent's height spec.
            child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            // For example, pages of 100, 300 and 200 px set the height at the first and second
            // pages, so the final height comes from the 300 px page.
            if (h > height) height = h;
            child.measure(width, heightMeasureSpec);
            // Set only for the tallest child so far, so the final height comes from the tallest child.
            if (h == height) setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
        }
    }

    public void setViewChangeEnabled(boolean viewChangeEnabled) {
        this.viewChangeEnabled = viewChangeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewChangeEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (viewChangeEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }
}
