/*
 * Takes the entries of a check-in request's passenger flight infos whose special purpose code is
 * in a fixed set out of the request's own list, in place. It returns one (flightRPH, passengerRPH)
 * pair per removed entry, in the list's original order, and callers then see the shorter list on
 * the same request object.
 */
package app.checkin

import com.ixtabex.core.utils.Pair2
import com.ixtabex.core.utils.ReadOnlyArraySet
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.PassengerFlightInfo

public class PassengerFlightFilter {
  // Removes flight infos with a special purpose code from the request and returns their (flightRPH, passengerRPH) pairs.
  public fun filterSpecialPurposePassengers(airCheckInRequest: AirCheckInRequest): List<Pair2<String, String>> {
    val filteredPassengers: MutableList<Pair2<String, String>> = ArrayList()
    var passengerInfoIndex = 0
    while (passengerInfoIndex < airCheckInRequest.passengerFlightInfos.size) {
      val passengerInfo = airCheckInRequest.passengerFlightInfos[passengerInfoIndex]
      if (SPECIAL_PURPOSE_CODES.contains(passengerInfo.specialPurposeCode)) {
        filteredPassengers.add(Pair2(passengerInfo.flightRPH, passengerInfo.passengerRPH))
        airCheckInRequest.passengerFlightInfos.removeAt(passengerInfoIndex)
        // removeAt shifts the next entry into this index, so stepping back one cancels the
        // increment below. With [A (CIA), B], index 0 drops A, goes to -1, then returns to 0 to
        // test B.
        passengerInfoIndex -= 1
      }
      passengerInfoIndex++
    }
    return filteredPassengers
  }

  public companion object {
    private val SPECIAL_PURPOSE_CODES: Set<PassengerFlightInfo.SpecialPurposeCodes> =
        ReadOnlyArraySet(arrayOf(
        PassengerFlightInfo.SpecialPurposeCodes.UNK,
        PassengerFlightInfo.SpecialPurposeCodes.CIA,
        PassengerFlightInfo.SpecialPurposeCodes.CIAO,
        PassengerFlightInfo.SpecialPurposeCodes.NCI,
        PassengerFlightInfo.SpecialPurposeCodes.RSR,
        ))
  }
}
