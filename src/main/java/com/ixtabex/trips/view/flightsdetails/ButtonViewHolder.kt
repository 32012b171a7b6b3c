/*
 * Binds a ButtonItem into a row whose label shows the item's drawable and text, with an optional
 * subtitle line and divider. Taps on the row, and taps on the subtitle outside any links, report
 * the item's iconRes to the shared ButtonClickListener.
 */
package com.ixtabex.trips.view.flightsdetails

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ixtabex.databinding.FlightDetailsElementButtonBinding

class ButtonViewHolder(
    var binding: FlightDetailsElementButtonBinding,
    private val buttonClickListener: ButtonItem.ButtonClickListener
) : ItemViewHolder<ButtonItem?>(binding.root) {

    override fun bind(item: ButtonItem?) {
        item ?: return
        // The row's view id is the same iconRes the listener receives, so either one identifies
        // which button was used.
        itemView.id = item.iconRes
        itemView.setOnClickListener { onButtonClick(item, it) }
        val startDrawables =
            binding.flightDetailsElementButtonLabel.compoundDrawables
        val startDrawable = ContextCompat.getDrawable(
            binding.flightDetailsElementButtonLabel.context,
            item.titleRes
        )
        // Only the start slot is replaced; slots 1 to 3 keep whatever drawables the label already
        // had.
        startDrawables[0] = startDrawable
        // Relative compound drawables are drawn with the bounds they carry, so without intrinsic
        // bounds the icon would have zero size.
        startDrawable?.setBounds(0, 0, startDrawable.intrinsicWidth, startDrawable.intrinsicHeight)
        TextViewCompat.setCompoundDrawablesRelative(
            binding.flightDetailsElementButtonLabel,
            startDrawable,
            startDrawables[1],
            startDrawables[2],
            startDrawables[3]
        )
        binding.flightDetailsElementButtonLabel.setText(item.textRes)
        // apply returns the non-null subtitle, so the run branch below runs only when subtitle is
        // null, hiding both subtext and divider.
        item.subtitle?.apply {
            // Spannable text may hold clickable spans; LinkMovementMethod routes taps on them to
            // those spans.
            if (this is SpannableString || this is SpannableStringBuilder) {
                binding.flightDetailsElementButtonSubtext.movementMethod =
                    LinkMovementMethod.getInstance()
                binding.flightDetailsElementButtonSubtext.setOnClickListener {
                    onLinkClick(item, it)
                }
            } else {
                // A row recycled from a spannable one keeps a clickable subtext, so its tap acts
                // as this row's button rather than the previous row's.
                binding.flightDetailsElementButtonSubtext.setOnClickListener {
                    onButtonClick(item, it)
                }
            }
            binding.flightDetailsElementButtonSubtext.text = this
            binding.flightDetailsElementButtonSubtext.visibility = View.VISIBLE
            binding.flightDetailsElementDivider.visibility = View.VISIBLE
        } ?: run {
            binding.flightDetailsElementButtonSubtext.visibility = View.GONE
            binding.flightDetailsElementDivider.visibility = View.GONE
        }
    }

    private fun onButtonClick(item: ButtonItem, view: View) {
        buttonClickListener.onButtonClick(item.iconRes)
    }

    /**
     * Attached only to the subtext, so the cast to TextView holds.
     */
    private fun onLinkClick(item: ButtonItem, view: View) {
        // A tapped link leaves a selection; only taps outside links act as a button click
        if ((view as TextView).selectionStart == -1 && view.selectionEnd == -1) {
            buttonClickListener.onButtonClick(item.iconRes)
        }
    }

    companion object {
        const val VIEW_TYPE_TEXT = 0
        const val VIEW_TYPE_LINK = 1
        const val VIEW_TYPE_FLIGHT = 2
        const val VIEW_TYPE_BUTTON = 3
    }
}
