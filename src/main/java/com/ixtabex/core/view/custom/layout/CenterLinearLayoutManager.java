package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearLayoutManager extends LinearLayoutManager {

	public CenterLinearLayoutManager(Context context) {
		super(context);
	}

	public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public CenterLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}

	/**
	 * Smooth scroller that stops with the target item centred in the list instead of at an edge.
	 */
	private static class CenterSmoothScroller extends LinearSmoothScroller {
		CenterSmoothScroller(Context context) {
			super(context);
		}

		@Override
		public PointF computeScrollVectorForPosition(int targetPosition) {
			// Assumes items of equal size: the direction comes from the layout manager and the length
			// is the first child's size along that axis times the position difference, e.g. width 200
			// and 3 positions ahead in a horizontal list gives (600, 0). It
			// returns a zero vector when no child is laid out.
			if (getLayoutManager() != null && getLayoutManager().getChildCount() > 0 && getLayoutManager().getChildAt(0) != null) {
				int direction = targetPosition - getLayoutManager().getPosition(getLayoutManager().getChildAt(0));
				PointF unit = super.computeScrollVectorForPosition(targetPosition);
				int distance = Math.abs(direction);
				return new PointF(unit.x * getLayoutManager().getChildAt(0).getWidth() * distance,
						unit.y * getLayoutManager().getChildAt(0).getHeight() * distance);
			}
			return new PointF(0, 0);
		}

		@Override
		public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
			// Difference of the box and view centres, e.g. box 0..1000 and view 100..300 gives 500
			// - 200 = 300. snapPreference is ignored.
			return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
		}
	}
}
