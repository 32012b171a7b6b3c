package com.ixtabex.core.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView whose scroll events always pass through a ParallaxScrollListener, which translates a
 * bound header.
 */
public class ParallaxListView extends ListView {

    private ParallaxScrollListener scrollListener;

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParallax(context, attrs);
    }

    public ParallaxListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParallax(context, attrs);
    }

    /**
     * Add header to list.
     *
     * @param header list header
     */
    @SuppressWarnings("unused")
    public void addHeader(View header) {
        super.addHeaderView(header);
        // Each bind replaces the target, so only the most recently added header gets the parallax.
        scrollListener.bindHeader(header);
    }

    /**
     * Add header to list.
     *
     * @param header       list header
     * @param selectable   {@code true} if header should respond to clicks, otherwise it will not clickable
     * @param data         if not AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER, this data / object will be available in the clicklisteners AdapterView as a parameter
     */
    @SuppressWarnings("unused")
    public void addSelectableHeader(View header, Object data, boolean selectable) {
        super.addHeaderView(header, data, selectable);
        scrollListener.bindSelectableHeader(header, data, selectable);
    }

    protected void initParallax(Context context, AttributeSet attrs) {
        scrollListener = new ParallaxScrollListener(context, attrs, this);

        // This calls super directly, because the override below only stores the listener as an
        // external one.
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        // The parallax listener stays installed and calls this one after applying the parallax.
        // Passing null removes only the external listener.
        this.scrollListener.setExternalScrollListener(scrollListener);
    }
}
