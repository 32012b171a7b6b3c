/*
 * RecyclerView decoration that leaves a gap below each item, sized by a dimension resource.
 */
package com.ixtabex.core.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.IxtaBexApplication;

public class DividerSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeightRes;

    public DividerSpacingDecoration(@DimenRes int dividerHeightRes) {
        this.dividerHeightRes = dividerHeightRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, so every item, the last included, gets the gap below it;
        // the resource is resolved through the application context on each call.
        outRect.bottom = IxtaBexApplication.getAppContext().getResources().getDimensionPixelSize(dividerHeightRes);
    }

}
