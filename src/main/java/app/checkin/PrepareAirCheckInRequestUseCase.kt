/*
 * Rewrites a check-in request into a boarding-pass issue request using a check-in response.
 * applyCheckIn swaps in the response's passenger flight infos, copies the first original booking
 * info onto them and strips special-purpose entries through PassengerFlightFilter. The returned
 * pairs then drive the pruning of coupons, then of empty ticketing infos, then of passengers left
 * with none. The request is changed in place and also returned.
 */
package app.checkin

import com.ixtabex.core.utils.Pair2
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.MessageFunction
import com.ixtabex.network.model.PassengerInfo
import com.ixtabex.network.model.TicketingInfo

public class PrepareAirCheckInRequestUseCase {
  private val passengerFilter: PassengerFlightFilter = PassengerFlightFilter()

  // Drops coupons whose flight and passenger match an excluded (flightRPH, passengerRPH) pair.
  private fun removeExcludedCoupons(excluded: List<Pair2<String, String>>, passengerInfo: PassengerInfo, ticketingInfo: TicketingInfo) {
    var couponInfoIndex = 0
    while (couponInfoIndex < ticketingInfo.couponInfos.size) {
      for (excludedCoupon in excluded) {
        if (ticketingInfo.couponInfos[couponInfoIndex].flightRPHs.contains(excludedCoupon.first) && passengerInfo.passengerRPH == excludedCoupon.second) {
          ticketingInfo.couponInfos.removeAt(couponInfoIndex)
          // Stepping back offsets the increment below so the coupon shifted into this slot is
          // still tested; break stops matching further pairs against a coupon already removed.
          couponInfoIndex -= 1
          break
        }
      }
      couponInfoIndex++
    }
  }

  public fun applyCheckIn(airCheckInRequest: AirCheckInRequest, response: AirCheckInResponse): AirCheckInRequest {
    airCheckInRequest.messageFunctions = listOf(MessageFunction("IssueBoardingPass"))
    // Read before the next line replaces the list, and it needs at least one original entry.
    val bookingInfo = airCheckInRequest.passengerFlightInfos[0].bookingInfo
    // The request now holds the response's list object, so the loop below and the filter's
    // removals also change the response.
    airCheckInRequest.passengerFlightInfos = response.airCheckInInfo.passengerFlightInfos
    for (passengerFlightInfo in response.airCheckInInfo.passengerFlightInfos) {
      passengerFlightInfo.bookingInfo = bookingInfo
    }
    val excluded = passengerFilter.filterSpecialPurposePassengers(airCheckInRequest)
    var passengerIndex = 0
    while (passengerIndex < airCheckInRequest.passengerInfos.size) {
      val passengerInfo = airCheckInRequest.passengerInfos[passengerIndex]
      var tInfoIndex = 0
      while (tInfoIndex < passengerInfo.ticketingInfos.size) {
        val ticketingInfo = passengerInfo.ticketingInfos[tInfoIndex]
        if (ticketingInfo.couponInfos != null) {
          removeExcludedCoupons(excluded, passengerInfo, ticketingInfo)
        }
        // Ticketing infos left without coupons are removed, as are passengers left without ticketing infos.
        if (ticketingInfo.couponInfos == null || ticketingInfo.couponInfos.isEmpty()) {
          passengerInfo.ticketingInfos.removeAt(tInfoIndex)
          tInfoIndex -= 1
        }
        tInfoIndex++
      }
      // For example, a passenger whose single ticketing info held only an excluded coupon loses
      // that coupon, then that ticketing info, and is then removed here.
      if (passengerInfo.ticketingInfos.size == 0) {
        airCheckInRequest.passengerInfos.removeAt(passengerIndex)
        passengerIndex -= 1
      }
      passengerIndex++
    }
    return airCheckInRequest
  }
}
