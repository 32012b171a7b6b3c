/*
 * Makes the RecyclerView as tall as its tallest item. It measures every item at the fixed
 * childWidth with unbounded height and keeps the width from the incoming spec.
 */
package com.ixtabex.core.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HeightCalculatingLinearLayoutManager extends LinearLayoutManager {

	private final int childWidth;

	private final int[] measuredSizes = new int[2];

	public HeightCalculatingLinearLayoutManager(
			final Context context,
			final int orientation,
			final boolean reverseLayout,
			final int childWidth) {

		super(context, orientation, reverseLayout);

		this.childWidth = childWidth;
	}

    @Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

		measuredSizes[0] = View.MeasureSpec.getSize(widthSpec);
		measuredSizes[1] = 0;

		// the height is that of the tallest child
		for (int i = 0; i < getItemCount(); i++) {

            // Every item is bound and measured on each pass, so the cost grows with the item
            // count. Each view is recycled straight after.
            View view = recycler.getViewForPosition(i);
			if (view != null) {

				view.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				measuredSizes[1] = Math.max(view.getMeasuredHeight(), measuredSizes[1]);

				recycler.recycleView(view);
			}
		}

		// With no items, the height is 0.
		setMeasuredDimension(measuredSizes[0], measuredSizes[1]);
	}
}
