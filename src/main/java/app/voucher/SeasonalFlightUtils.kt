/*
 * Date and route checks for seasonal flights. Dates are compared as strings made by one shared
 * DateFormat, so the given lists must use that same format to match.
 */
package app.voucher

import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

object SeasonalFlightUtils {

    private val dateFormat: DateFormat = DateUtils.formats.dateFormat()
    private val dayRange = 1..365

    // First day from today on, within the range, whose formatted date is not in the list
    fun findFirstAvailableDate(seasonalFlightDates: List<String>?): Date? {
        // A null or empty list returns null, not today.
        if (seasonalFlightDates.isNullOrEmpty()) return null

        val date = Date()
        var datesFormatted = dateFormat.format(date)
        // Checks today, then days 1 to 364, and returns null if all are listed. For example, a
        // list holding only today's string moves on and returns day 1.
        for (i in dayRange) {
            if (!seasonalFlightDates.contains(datesFormatted)) {
                return dateFormat.parse(datesFormatted)
            } else {
               datesFormatted = dateFormat.format(DateUtils.getDateInDays(i))
            }
        }

        return null
    }

    fun hasAllDatesInTwoMonths(seasonalFlightDates: List<String>?): Boolean {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 2)
        val twoMonthsInFuture = calendar.time
        val today = Date()

        val twoMonthsDatesFormatted = arrayListOf<String>()
        DateUtils.getDatesBetween(today, twoMonthsInFuture).forEach { date ->
            twoMonthsDatesFormatted.add(dateFormat.format(date))
        }

        // A null list counts as empty, which gives true.
        return twoMonthsDatesFormatted.containsAll(seasonalFlightDates ?: emptyList())
    }

    fun isAirportListed(origin: String, destination: String) =
        FirebaseRemoteConfigWrapper.getSeasonalRoutes().any { it == origin || it == destination }

}
