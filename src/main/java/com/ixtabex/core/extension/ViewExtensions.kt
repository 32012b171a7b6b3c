@file:JvmName("ViewExtensions")

package com.ixtabex.core.extension

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.ixtabex.LeftOffsetDecoration

private const val WRAP_CONTENT = -2

private const val PAGER_OFFSCREEN_LIMIT = 3

fun ListView.fitListViewToContent() {
    val myListAdapter = adapter ?: return

    // measure this ListView
    var totalHeight = paddingTop + paddingBottom

    // Each item is created fresh with no recycled view, so every row is measured.
    for (i in 0 until myListAdapter.count) {
        // get listItem to measure
        val listItem = myListAdapter.getView(i, null, this)
        if (listItem is ViewGroup) {
            listItem.layoutParams =
                ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }
        // Zero specs mean unspecified, so each item reports its natural height.
        listItem.measure(0, 0)
        // increase total height by item height
        totalHeight += listItem.measuredHeight
    }
    // get the layout parameters
    val listParams = this.layoutParams ?: return
    // set height of all items plus total height of dividers in this list view
    listParams.height = totalHeight + dividerHeight * (myListAdapter.count - 1)
    // set layout parameters
    layoutParams = listParams
}

fun ViewPager2.setupPager(pageWidth: Int, nextItemVisibleWidthPx: Int) {
    // Disabling clipping lets neighbouring pages draw inside the padding so they peek in.
    clipToPadding = false
    clipChildren = false
    // Keeps neighbouring pages laid out so the peeking items are already drawn.
    offscreenPageLimit = PAGER_OFFSCREEN_LIMIT
    setPageTransformer { page, position ->
        page.translationX = position * -2 * (nextItemVisibleWidthPx - pageWidth)
    }
    addItemDecoration(
        LeftOffsetDecoration(nextItemVisibleWidthPx)
    )
}

// Extension method for TextView to set text and handle visibility
fun TextView.setTextOrHide(text: String) {
    this.text = text
    // Blank or whitespace-only text collapses the view and frees its space.
    this.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
}
