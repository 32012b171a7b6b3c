/*
 * Fills the frequent-flier part of a boarding pass view: it sets the zone, tier and number texts,
 * shows or hides the tier and number rows, and re-anchors the number row inside its
 * ConstraintLayout. bind is the only public method and writes the texts first, because the helpers
 * depend on them: one reads the tier TextView, the other may overwrite the zone text. Each view is
 * looked up once at construction and may be absent, except the number view, which bind requires.
 */
package com.ixtabex.module.boardpass.presentation.holders

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtabex.core.model.LoyalLevel
import com.ixtabex.mobile.R
import com.ixtabex.module.boardpass.presentation.model.BoardingPassView

class AerClubViewHolder(
    view: View
) {

    companion object {
        private const val EI_FFP = "EI"
    }

    private val boardingZone: TextView? = view.findViewById<TextView>(R.id.board_pass_zone)
    private val frequentFlierTier: TextView? = view
        .findViewById<TextView>(R.id.board_pass_frequent_flier_tier)
    private val frequentFlierTierTitle: TextView? = view
        .findViewById<TextView>(R.id.board_pass_frequent_flier_tier_title)
    private val frequentFlierNumber: TextView? = view
        .findViewById<TextView>(R.id.board_pass_frequent_flier_number)
    private val frequentFlierNumberTitle: TextView? = view
        .findViewById<TextView>(R.id.board_pass_frequent_flier_number_title)


    private fun updateAerClub(
        frequentFlierProgram: String?,
        aerClubFilled: Boolean
    ) {
        // Both number views must exist and use ConstraintLayout params, or the cast throws. The
        // params are edited in place, so each branch ends with requestLayout.
        val frequentFlierNumberTitleParams =
            frequentFlierNumberTitle?.layoutParams as ConstraintLayout.LayoutParams
        val frequentFlierNumberParams =
            frequentFlierNumber?.layoutParams as ConstraintLayout.LayoutParams

        // The tier shows only for program "EI" with non-blank tier text already set by bind;
        // program "EI" with a blank tier falls to the else branch and hides the tier.
        if (EI_FFP == frequentFlierProgram && !frequentFlierTier?.text.isNullOrBlank()) {
            frequentFlierTierTitle?.visibility = View.VISIBLE
            frequentFlierTier?.visibility = View.VISIBLE

            // With the tier row visible, the number row is pinned to the parent's bottom instead
            // of its top.
            frequentFlierNumberTitleParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            frequentFlierNumberTitleParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            frequentFlierNumberParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            frequentFlierNumberParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

            frequentFlierNumber?.requestLayout()
            frequentFlierNumberTitle?.requestLayout()
        } else {
            frequentFlierTierTitle?.visibility = View.GONE
            frequentFlierTier?.visibility = View.GONE
            // Without a tier, a filled number moves to the parent's top; an empty one, already
            // hidden by bind, is pinned to the bottom.
            if (aerClubFilled) {
                frequentFlierNumberTitleParams.bottomToBottom =
                    ConstraintLayout.LayoutParams.UNSET
                frequentFlierNumberTitleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                frequentFlierNumberParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                frequentFlierNumberParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                frequentFlierNumberTitleParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                frequentFlierNumberTitleParams.bottomToBottom =
                    ConstraintLayout.LayoutParams.PARENT_ID
                frequentFlierNumberParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                frequentFlierNumberParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            frequentFlierNumber?.requestLayout()
            frequentFlierNumberTitle?.requestLayout()
        }
    }

    /**
     * Overwrites the zone text with the priority carry-on message only for the Platinum, Silver or
     * Concierge tier codes; any other tier, or null, keeps the zone text that bind just set.
     */
    private fun updatePriorityBoardingAerClub(textView: TextView, frequentFlierTier: String?) {
        if (frequentFlierTier == LoyalLevel.PLATINUM.code
            || frequentFlierTier == LoyalLevel.SILVER.code
            || frequentFlierTier == LoyalLevel.CONCIERGE.code
        ) {
            textView.setText(R.string.boarding_pass_priority_carry_on_bag)
        }
    }


    fun bind(boardingPassView: BoardingPassView) {

        boardingZone?.text = boardingPassView.zone
        frequentFlierTier?.text = boardingPassView.frequentFlierTier
        // Throws if the number view is absent.
        frequentFlierNumber!!.text = boardingPassView.frequentFlierNumber
        // Reads the number view after it is updated above, so visibility follows this pass's number.
        val isAerClubFilled = !TextUtils.isEmpty(frequentFlierNumber.text)
        // This must follow the zone assignment above, or the zone value would overwrite the
        // priority message.
        boardingZone?.let { updatePriorityBoardingAerClub(it, boardingPassView.frequentFlierTier) }

        if (isAerClubFilled) {
            frequentFlierNumber.visibility = View.VISIBLE
            frequentFlierNumberTitle?.visibility = View.VISIBLE
        } else {
            frequentFlierNumber.visibility = View.GONE
            frequentFlierNumberTitle?.visibility = View.GONE
        }
        // Runs last, so it sees this pass's tier text and number state when it chooses visibility
        // and anchors.
        updateAerClub(
            boardingPassView.frequentFlierProgram,
            isAerClubFilled
        )
    }
}
