/*
 * Moves a list header vertically by a fraction of the scroll distance to give a parallax effect,
 * acting as the list's own scroll listener. The constructor keeps the list and reads the ratio and
 * reversed flag from styled attributes. Each onScroll first updates the translation and then
 * forwards to an optional external listener, while onScrollStateChanged only forwards.
 * Non-reversed mode moves the bound target view, and reversed mode keeps retargeting the first
 * visible child.
 */
package com.ixtabex.core.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixtabex.AppStyleables;

/**
 * A {@link AbsListView.OnScrollListener} for creating parallax header in {@link ParallaxListView}.
 */
public class ParallaxScrollListener implements AbsListView.OnScrollListener {

    private static final float DEFAULT_RATIO = 1.9f;
    private static final boolean DEFAULT_REVERSED = false;

    private float ratio = DEFAULT_RATIO;
    private boolean reversed;
    private ListView listView;

    private ParallaxTarget target;

    private AbsListView.OnScrollListener externalScrollListener = null;

    protected ParallaxScrollListener(Context context, AttributeSet attrs, ListView listView) {
        initFromAttributes(context, attrs, listView);
    }

    private void applyParallaxFromTop() {
        if (listView.getChildCount() > 0) {
            int value = -listView.getChildAt(0).getTop();
            // The first child's top is negated so that scrolling down gives a positive offset.
            // With top -190 and the default ratio 1.9, the view moves down by 100 px.
            float translationOffset = value / ratio;

            ensureTarget();

            target.translateView(translationOffset);
        }
    }

    private void ensureTarget() {
        // When the first visible child changes, the previous view's translation is reset to zero
        // before the target points at the new child, so no stale offset remains.
        if (target == null || !target.isTargetView(listView.getChildAt(0))) {
            if (target != null) {
                target.translateView(0);
                target.setView(listView.getChildAt(0));
            } else {
                target = new SimpleParallaxTarget(listView.getChildAt(0));
            }
        }
    }

    private void updateTarget() {
        // Does nothing until a header is bound and the list has children; the offset comes from
        // the first child's top.
        if (target != null && listView.getChildCount() > 0) {
            int value = -listView.getChildAt(0).getTop();
            float translationOffset = value / ratio;

            target.translateView(translationOffset);
        }
    }

    /**
     * Bind a header to be scrolled with parallax effect.
     *
     * @param headerView the targeted header view
     */
    protected void bindHeader(View headerView) {
        setTargetView(headerView);
    }

    /**
     * Bind a selectable header to be scrolled with parallax effect.
     *
     * @param headerView the targeted header view
     * @param data       data related to selectable header
     * @param selectable header should be clickable
     */
    @SuppressWarnings("unused")
    protected void bindSelectableHeader(View headerView, Object data, boolean selectable) {
        setTargetView(headerView);
    }

    protected void setTargetView(View headerView) {
        // Each bind replaces the previous target, and the old view keeps whatever translation it
        // last had.
        target = new SimpleParallaxTarget(headerView);
    }

    /**
     * Construct this listener from XML attributes.
     */
    protected void initFromAttributes(Context context, AttributeSet attrs,
                                      ListView listView) {
        this.listView = listView;
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.styleable.ParallaxScroll);
        {
            // Attributes are read by index into the ParallaxScroll styleable: index 2 gives the
            // ratio (default 1.9) and index 0 gives the reversed flag (default false).
            ratio = a.getFloat(2,
                    ParallaxScrollListener.DEFAULT_RATIO);
            reversed = a.getBoolean(0,
                    ParallaxScrollListener.DEFAULT_REVERSED);
        }
        // The TypedArray must be recycled once its values are read.
        a.recycle();
    }

    protected void updateParallax() {
        if (reversed) {
            applyParallaxFromTop();
        } else {
            updateTarget();
        }
    }

    protected void setExternalScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.externalScrollListener = scrollListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateParallax();

        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    protected class SimpleParallaxTarget extends ParallaxTarget {

        public SimpleParallaxTarget(View view) {
            super(view);
        }

    }
}
