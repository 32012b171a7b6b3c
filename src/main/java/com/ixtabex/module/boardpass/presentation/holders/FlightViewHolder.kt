/*
 * Fills a boarding pass flight layout from a BoardingPassView. It looks up its text views once in
 * the constructor, and bind then copies the fields onto them. Each view reference is nullable, so
 * a layout without one of these ids simply skips that field. bind sends some values through
 * private helpers: the fare turns a numeric code into a readable name, each terminal is
 * reformatted from its fourth character on, and the boarding zone row is shown or hidden by flight
 * kind and by the text already in that row.
 */
package com.ixtabex.module.boardpass.presentation.holders

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ixtabex.core.utils.getFareTypeName
import com.ixtabex.mobile.R
import com.ixtabex.module.boardpass.presentation.model.BoardingPassView
import com.ixtabex.network.model.FareTypeEnum

class FlightViewHolder constructor(view: View) {

    companion object {
        /**
         * These texts are compared, ignoring case, with the zone view's current text to decide
         * whether the zone row stays visible.
         */
        private const val CARRY_ON_BAG = "CARRY-ON BAG"
        private const val PRIORITY_BOARDING ="PRIORITY BOARDING"
    }

    private val passenger: TextView? = view.findViewById(R.id.board_pass_name)
    private val number: TextView? = view.findViewById(R.id.board_pass_flight)
    private val date: TextView? = view.findViewById(R.id.board_pass_date)
    private val fare: TextView? = view.findViewById(R.id.board_pass_fare_type)
    private val sequenceNumber: TextView? = view.findViewById(R.id.board_pass_sequence)
    private val seat : TextView? = view.findViewById(R.id.board_pass_seat)
    private val boarding: TextView? = view.findViewById(R.id.board_pass_zone)
    private val boardingTitle: TextView? = view.findViewById(R.id.board_pass_boarding_title)
    private val boardingTime: TextView? = view.findViewById(R.id.board_pass_time)
    private val departureTime: TextView? = view.findViewById(R.id.board_pass_leaving_time_text_view)
    private val arrivingTime: TextView? = view.findViewById(R.id.board_pass_item_arriving_time_text_view)
    private val originCode: TextView? = view.findViewById(R.id.board_pass_item_origin_code_text_view)
    private val originTerminal: TextView? = view.findViewById(R.id.board_pass_origin_terminal)
    private val originCity: TextView? = view.findViewById(R.id.board_pass_item_origin_city_text_view)
    private val destinationCode: TextView? = view.findViewById(R.id.board_pass_item_destination_code_text_view)
    private val destinationTerminal: TextView? = view.findViewById(R.id.board_pass_destination_terminal)
    private val destinationCity: TextView? = view.findViewById(R.id.board_pass_item_arriving_city_text_view)

    /**
     * Hides the title and zone for long-haul or regional flights. Otherwise it keeps them only
     * when the zone view already reads one of the two constants, and replaces that text with a
     * single localized string. The check reads the view's existing text because bind sets no text
     * on this view.
     */
    private fun setupBoardingTitle(isLongHaul: Boolean, isRegional: Boolean) {
        if (isLongHaul || isRegional) {
            boardingTitle?.visibility = View.GONE
            boarding?.visibility = View.GONE
        } else {
            boardingTitle?.visibility = View.VISIBLE
            boarding?.visibility = View.VISIBLE
            val text = boarding!!.text.toString()
            if (text.equals(PRIORITY_BOARDING, ignoreCase = true) ||
                    text.equals(CARRY_ON_BAG, ignoreCase = true)) {
                boarding.setText(R.string.boarding_pass_priority_carry_on_bag)
            } else {
                boardingTitle?.visibility = View.GONE
                boarding.visibility = View.GONE
            }
        }
    }

    /**
     * A blank or non-numeric fare is shown unchanged. A digit-only value such as "2" is used as
     * the ordinal index into FareTypeEnum, and the name for that entry is looked up with the
     * inverse of the long-haul flag.
     */
    private fun setupFare(view: TextView, isLongHaul: Boolean, fareType: String?) {
        var value = fareType
        if (!value.isNullOrBlank()
            && TextUtils.isDigitsOnly(value)) {
            val fte = FareTypeEnum.values()[value.toInt()]
            value = getFareTypeName(view.resources, fte, !isLongHaul)
        }
        view.text = value
    }

    /**
     * Values of up to three characters are shown as they are, so empty stays empty. Longer ones
     * drop their first three characters and are trimmed, so "ABC 2" becomes "2", which then fills
     * the terminal string resource.
     */
    private fun setupTerminal(view: TextView, terminal: String) {
        var value = terminal
        if (value.length > 3) {
            value =
                view.context.getString(R.string.boarding_pass_terminal_value, value.substring(3).trim())
        }
        view.text = value
    }

    /**
     * Copies the fields onto the matching views. A null origin or destination terminal becomes an
     * empty string before it is formatted.
     */
    fun bind(boardingPassView: BoardingPassView) {
        passenger?.text = boardingPassView.passengerName
        number?.text = boardingPassView.flightNumber
        date?.text = boardingPassView.date

        fare?.run {
            setupFare(this, boardingPassView.isLongHaul, boardingPassView.fareType)
        }
        sequenceNumber?.text = boardingPassView.dcsSequenceNumber
        seat?.text = boardingPassView.seatNumber

        setupBoardingTitle(boardingPassView.isLongHaul, boardingPassView.isRegional)

        boardingTime?.text = boardingPassView.boardingTime
        departureTime?.text = boardingPassView.departureTime
        arrivingTime?.text = boardingPassView.arrivingTime

        originCode?.text = boardingPassView.originTerminalCode

        originTerminal?.run {
            setupTerminal(this, boardingPassView.originTerminal ?: "")
        }
        originCity?.text = boardingPassView.originCity
        destinationCode?.text = boardingPassView.destinationTerminalCode

        destinationTerminal?.run {
            setupTerminal(this, boardingPassView.destinationTerminal ?: "")
        }
        destinationCity?.text = boardingPassView.destinationCity
    }
}
