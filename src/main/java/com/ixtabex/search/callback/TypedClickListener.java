package com.ixtabex.search.callback;

import android.view.View;

import com.ixtabex.core.view.custom.view.SeatView;

/**
 * Click listener which pass through the listener that view has been clicked.
 */
public abstract class TypedClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
        // Only attach this to a SeatView; any other view throws ClassCastException on click.
        onViewClicked((SeatView) view);
    }

    /**
     * @param view - the clicked view.
     */
    public abstract void onViewClicked(SeatView view);
}
