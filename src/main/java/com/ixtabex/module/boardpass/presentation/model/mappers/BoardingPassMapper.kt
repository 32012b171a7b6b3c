/*
 * Converts a stored boarding pass joined with airport data into the BoardingPassView that the
 * screens display. Dates are reparsed from the service format into locale formats, the tier code
 * and route flags are derived, and a file name is assembled. Parse failures are logged, and the
 * result falls back to the raw string or to false.
 */
package com.ixtabex.module.boardpass.presentation.model.mappers

import com.ixtabex.core.model.LoyalLevel
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.data.local.dao.model.BoardingPassWithAirport
import com.ixtabex.module.boardpass.presentation.model.BoardingPassView
import com.ixtabex.network.model.AirJourney
import java.text.DateFormat
import java.util.Locale

object BoardingPassMapper {

    private fun String.formatDateTime(): String = formatDate(DateUtils.getInstance().getDateTimeFormat(), this)

    /**
     * The result is lowercased so that an AM/PM marker, if the time format has one, reads in
     * lowercase.
     */
    private fun String.formatTime(): String =
        formatDate(DateUtils.getInstance().getTimeFormat(), this).lowercase(Locale.getDefault())

    /**
     * Parses with the service date-time format and reformats with the given format. Any failure is
     * logged and the input string is returned unchanged.
     */
    private fun formatDate(format: DateFormat, serviceDateString: String): String =
        runCatching { format.format(DateUtils.getInstance().getServiceDateTimeFormat().parseObject(serviceDateString)) }
            .onFailure(LogUtils2::logThrowable)
            .getOrDefault(serviceDateString)

    /**
     * Only the three codes shown map to a loyalty level code. Any other tier, including null,
     * gives an empty string.
     */
    private fun BoardingPassWithAirport.formatFrequentFlierTier(): String = when(this.frequentFlierTier) {
            "CONC" -> LoyalLevel.CONCIERGE.code
            "PLAT" -> LoyalLevel.PLATINUM.code
            "SILV" -> LoyalLevel.SILVER.code
            else -> ""
    }

    private fun BoardingPassWithAirport.isLongHaul(): Boolean = CountryUtils.getInstance().isBusinessRoute(fromCode, toCode)

    /**
     * Keeps only the digits of the flight number, so "XY 123" checks 123. With no digits, toInt
     * throws, which is logged and gives false.
     */
    private fun BoardingPassWithAirport.isRegional(): Boolean = runCatching {
        AirJourney.isRegionalFlightNumber(flightNumber.replace("\\D+".toRegex(), "").toInt())
    }.onFailure(LogUtils2::logThrowable)
        .getOrDefault(false)

    /**
     * Removes every character other than letters, digits, underscore and hyphen from the leaving
     * date. It then joins origin, destination, date and name and strips spaces, so "AB", "CD",
     * "1-2" and "X Y" give "ABCD1-2XY".
     */
    private fun BoardingPassWithAirport.setupFileName(): String {
        val date = leavingDate.replace("[^\\w\\-]" .toRegex(), "")
        return (fromCode + toCode + date + passengerName).replace(" ", "")
    }

    /**
     * isActivated is true unless hasFlown is true, so null counts as not yet flown. A null TSA
     * flag means no pre-check is shown.
     */
    fun BoardingPassWithAirport.mapToPresentation(): BoardingPassView {
        return BoardingPassView(
            airline = airlineName,
            airlineCode = airlineCode,
            ukAocAirlineName = ukAocAirlineName,
            pnr = pnr,
            ticketNumber = ticketNumber,
            passengerName = passengerName,
            seatNumber = seatNumber,
            zone = zone,
            flightNumber = flightNumber,
            date = leavingDate.formatDateTime(),
            boardingTime = boardingTime.formatTime(),
            departureTime = leavingDate.formatTime(),
            arrivingTime = arrivingDate.formatTime(),
            originTerminal = terminalNumber,
            originCity = fromCity,
            originTerminalCode = fromCode,
            destinationCity = toCity,
            destinationTerminal = destinationTerminalNumber,
            destinationTerminalCode = toCode,
            isLongHaul = isLongHaul(),
            isRegional = isRegional(),
            dcsSequenceNumber = dcsSequenceNumber.toString(),
            fareType = fareType,
            frequentFlierTier = formatFrequentFlierTier(),
            frequentFlierProgram = frequentFlierProgram,
            frequentFlierNumber = frequentFlierNumber,
            barCode = barCode,
            remark = remark,
            fileName = setupFileName(),
            isActivated = !(hasFlown ?: false),
            isToShowTsaPreCheck = tsaPreCheck ?: false
        )
    }
}
