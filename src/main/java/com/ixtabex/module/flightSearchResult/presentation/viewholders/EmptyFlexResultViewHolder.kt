/*
 * Holds direct references to the left and right arrow images and the date text of an empty
 * flexible-search item, so callers can reach them without going through the binding.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewholders

import android.widget.ImageView
import android.widget.TextView

import com.ixtabex.databinding.FlexiSearchEmptyItemBinding

class EmptyFlexResultViewHolder(val binding: FlexiSearchEmptyItemBinding) {
    val leftArrow: ImageView = binding.flexiSearchEmptyLeft
    val emptyFlexSearchDateTextView: TextView = binding.flexiSearchEmptyDate
    val rightArrow: ImageView = binding.flexiSearchEmptyRight
}
