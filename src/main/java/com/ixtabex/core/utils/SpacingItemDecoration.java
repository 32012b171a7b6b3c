/*
 * Adds a gap to the right of every RecyclerView item except the last, so items in a horizontal
 * list are spaced apart.
 */
package com.ixtabex.core.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.IxtaBexApplication;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A dimension resource id, converted to pixels through the application context on each offset
     * call.
     */
    private final int spacing;

    public SpacingItemDecoration(@DimenRes int dividerHeight) {
        this.spacing = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Skip last item
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.right = IxtaBexApplication.getAppContext().getResources().getDimensionPixelSize(spacing);
        }
    }
}
