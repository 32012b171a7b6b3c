package com.ixtabex

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves each item's offset rect to the given horizontal position
 */
class LeftOffsetDecoration constructor(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // From an empty rect this gives left and right insets both equal to offset.
        outRect.offsetTo(offset, 0)
    }
}
