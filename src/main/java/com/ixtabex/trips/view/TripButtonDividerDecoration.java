/*
 * Draws dividers under the rows of a flight-details list, picking the drawable from whether the
 * row and the row after it are button rows. getItemOffsets reserves a full divider's height below
 * every item. onDraw walks the visible children, asks getDividerDrawable about each adapter
 * position and paints the chosen drawable into that reserved strip.
 */
package com.ixtabex.trips.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;
import com.ixtabex.trips.view.flightsdetails.FlightsDetailsItem;

public class TripButtonDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Scratch rectangle reused by drawDivider on every call instead of allocating one per row.
     */
    private final Rect      bounds = new Rect();
    private final Drawable  dividerDrawable;
    private final Drawable  halfDividerDrawable;

    public TripButtonDividerDecoration( Context context) {
        this.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_my_trip_button);
        this.halfDividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_my_trip_button_half);
    }

    /**
     * A row counts as a button if its view type is the button layout id or an ItemType ordinal
     * equal to BUTTON; the length check stops larger values, such as layout ids, from indexing
     * past the enum.
     */
    private boolean isButtonRow(RecyclerView.Adapter adapter, int position) {
        int itemViewType = adapter.getItemViewType( position );

        return itemViewType == R.layout.flight_details_element_button ||
               ((FlightsDetailsItem.ItemType.values().length > itemViewType) &&
                (FlightsDetailsItem.ItemType.values()[itemViewType] ==
                 FlightsDetailsItem.ItemType.BUTTON));
    }

    private void drawDivider(Canvas canvas, RecyclerView parent, int left, int right, View child, Drawable divider) {
        parent.getDecoratedBoundsWithMargins( child, bounds );
        // Adding the translation keeps the divider attached to its row while the row is animated.
        int bottom = bounds.bottom + Math.round( child.getTranslationY() );
        int top = bottom - divider.getIntrinsicHeight();
        divider.setBounds( left, top, right, bottom );
        divider.draw( canvas );
    }

    /**
     * Example with rows info, info, button, button: position 1 is followed by a button and gets a
     * full divider, position 2 is a button followed by a button and gets a half divider, and
     * position 3 is last and gets a full divider. Two non-button neighbours give null.
     */
    @Nullable
    private Drawable getDividerDrawable(RecyclerView.Adapter adapter, int adapterChildCount, int position) {
        boolean currentIsButton = isButtonRow( adapter, position );
        if (position == (adapterChildCount - 1) && currentIsButton) {
            return dividerDrawable;
        }

        int nextPosition = position + 1;
        if (nextPosition < adapterChildCount) {
            boolean nextIsButton = isButtonRow( adapter, nextPosition );
            if (currentIsButton && nextIsButton) {
                return halfDividerDrawable;
            } else if (currentIsButton || nextIsButton) {
                return dividerDrawable;
            }
        } else {
            return dividerDrawable;
        }

        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves space below every item, including row 0 and rows that get no divider, so the
        // spacing stays uniform.
        outRect.set(0, 0, 0, dividerDrawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }

        c.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect( left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom() );
        } else {
            left = 0;
            right = parent.getWidth();
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        int childCount = parent.getChildCount();
        int adapterChildCount = adapter.getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt( i );
            // RecyclerView.NO_POSITION is -1, so rows being removed fall under the same skip as
            // row 0.
            int position = parent.getChildAdapterPosition( child );
            // the first row (position 0) has no drawable
            if (position <= 0) { continue; }

            Drawable dD = getDividerDrawable(adapter, adapterChildCount, position);
            if (dD != null) {
                drawDivider(c, parent, left, right, child, dD);
            }
        }
        c.restore();
    }
}
