/*
 * Writes already-booked extras read from TravelExtrasInfo.specialRequests into the BookFlight
 * given to the constructor: lounge access, car hire, car parking, Heathrow Express, meals and
 * insurance. Lounge and meal entries are tied to the booking through segment rph values. These are
 * found by matching airport names or codes against the segments of bookFlight's journeys. Lounge
 * passengers are found by matching passenger ids to passenger rph values. convert returns null in
 * every case, so callers read the result from the BookFlight they passed in.
 */
package com.ixtabex.core.utils.converters

import android.text.TextUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.network.model.Lounge
import com.ixtabex.network.model.make.TravelInsurance
import com.ixtabex.network.model.trips.CarHire
import com.ixtabex.network.model.trips.Daa
import com.ixtabex.network.model.trips.Hex
import com.ixtabex.network.model.trips.Insurance
import com.ixtabex.network.model.trips.Meals
import com.ixtabex.network.model.trips.TravelExtrasInfo
import com.ixtabex.search.model.Meal
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.CarHire as DetailsCarHire
import com.ixtabex.search.model.details.CarHireExtra
import com.ixtabex.search.model.details.CarParking
import com.ixtabex.search.model.details.CarParkingExtra
import com.ixtabex.search.model.details.HeathrowExpressExtra
import com.ixtabex.search.model.details.LoungeAccess
import com.ixtabex.search.model.details.LoungeAccessExtra
import com.ixtabex.search.model.details.MealEnum
import com.ixtabex.search.model.details.MealExtra
import java.util.Arrays

class TravelExtrasInfoConverter(private val bookFlight: BookFlight) : Converter<TravelExtrasInfo?, BookFlight?> {

    /**
     * Produces an entry only when the car hire is visible and has a non-empty booking reference;
     * the reference becomes the id and the selected car the name.
     */
    private fun createCarHireExtra(hire: CarHire?): CarHireExtra? {
        if (hire == null || !hire.isVisible) {
            return null
        }
        if (hire.bookedCarHire != null &&
                !TextUtils.isEmpty(hire.bookedCarHire!!.carHireBookingReference)) {
            val carHireExtra = CarHireExtra()
            val detailsCarHire = DetailsCarHire()
            carHireExtra.carHire = detailsCarHire
            detailsCarHire.nameCar = hire.bookedCarHire!!.selectedCar
            carHireExtra.id = hire.bookedCarHire!!.carHireBookingReference
            return carHireExtra
        }
        return null
    }

    /**
     * Requires a visible entry with booked quotes; only the booking reference is set on the
     * returned extra.
     */
    private fun createCarParkingExtra(daa: Daa?): CarParkingExtra? {
        if (daa != null && daa.carParkQuotesBooked != null && daa.isVisible) {
            val carParkingExtra = CarParkingExtra()
            carParkingExtra.bookingRef = daa.carParkQuotesBooked!!.bookingReferenceNo
            val carParking = CarParking()
            carParking.nameCarParking = daa.carParkQuotesBooked!!.airport
            return carParkingExtra
        }
        return null
    }

    /**
     * A string that fails to parse is logged and gives 0, so the outbound or return date then
     * reads 0.
     */
    private fun parseDateToMillis(dateString: String): Long {
        try {
            return DateUtils.getFormats().serviceFormat.parse(dateString).time

        } catch (e: Exception) {
            LogUtils2.logException(e)
        }

        return 0
    }

    private fun createHeathrowExpressExtra(hex: Hex?): HeathrowExpressExtra? {
        // Needs visible, non-empty booked details before anything is built.
        if (hex == null || TextUtils.isEmpty(hex.bookedHexDetails) || !hex.isVisible) {
            return null
        }
        val heExtra = HeathrowExpressExtra()

        val sb = StringBuilder()
        // References are joined with ";", so ["A1","B2"] becomes "A1;B2"; a null list gives an
        // empty string.
        hex.bookingReferenceIds?.forEach {
            if (sb.isNotEmpty()) {
                sb.append(";")
            }
            sb.append(it)
        }
        heExtra.bookingRef = sb.toString()
        heExtra.setReturn(hex.isReturnType)
        heExtra.outboundDate = parseDateToMillis(hex.departdate)
        heExtra.returnDate = parseDateToMillis(hex.arrivedate)

        return heExtra
    }

    /**
     * Looks up an existing entry by lounge name ignoring case, skipping entries without a lounge.
     * Only a newly created entry is appended and gets an rph from a segment whose source airport
     * name matches.
     */
    private fun findOrCreateLoungeAccessExtra(list: MutableList<LoungeAccessExtra>, name: String): LoungeAccessExtra {
        var extra: LoungeAccessExtra? = null

        for (res in list) {
            if (res.loungeAccess != null) {
                if (res.loungeAccess!!.name.equals(name, ignoreCase = true)) {
                    extra = res
                    break
                }
            }
        }

        if (extra == null) {
            val loungeAccess = LoungeAccess()
            loungeAccess.name = name
            extra = LoungeAccessExtra(loungeAccess)
            list.add(extra)

            // The first matching segment of each journey sets the rph, so a later journey overrides an earlier one
            for (j in bookFlight.airJourneys) {
                for (s in j.airsegments) {
                    if (s.sourceAirportName.equals(name, ignoreCase = true)) {
                        extra.rph = s.rph
                        break
                    }
                }
            }
        }
        return extra
    }

    /**
     * Returns an empty list, never null, when meals are missing, have no leg details or are not
     * visible.
     */
    private fun createMealExtras(meals: Meals?): List<MealExtra> {
        val result = ArrayList<MealExtra>()
        if (meals == null || meals.legDetails == null) {
            return result
        }
        if (!meals.isVisible) {
            return result
        }

        meals.legDetails?.takeIf { it.isNotEmpty() }?.forEach { legDetails ->
            legDetails.passengers.forEach { passenger ->

                val origin = legDetails.origin
                val destination = legDetails.destination
                // Matched by the origin and destination code pair; no match gives "", and that
                // passenger is then skipped by the empty check below.
                val rph = findSegmentRph(origin, destination)

                if (!TextUtils.isEmpty(rph) && passenger.mealCode != null) {
                    val me = MealExtra()
                    me.setPrebooked(true)
                    me.travellerRph = passenger.passengerId
                    me.segmentRph = rph

                    val meal = Meal()
                    meal.setSelected(true)
                    // The meal name is set only when the code is recognised; otherwise it keeps
                    // its default.
                    val mealEnum = MealEnum.find(passenger.mealCode)
                    if (mealEnum != null) {
                        meal.name = mealEnum.toString()
                    }
                    me.meal = Arrays.asList(meal)
                    result.add(me)
                }
            }
        }

        return result
    }

    /**
     * A null or empty id gives null; otherwise the first passenger whose rph matches, ignoring
     * case, is returned.
     */
    private fun findPassenger(passengerId: String?): com.ixtabex.search.model.details.Passenger? {
        if (passengerId != null && passengerId.isNotEmpty()) {
            for (passenger in bookFlight.passengers) {
                val rph = passenger.rph
                if (passengerId.equals(rph, ignoreCase = true)) {
                    return passenger
                }
            }
        }
        return null
    }

    private fun createTravelInsurance(insurance: Insurance?): TravelInsurance? {
        if (insurance != null && insurance.isVisible) {
            // An empty TravelInsurance stands for a visible insurance; nothing else is copied.
            return TravelInsurance()
        }
        return null
    }

    /**
     * Each selected passenger is grouped under its lounge city name, which must be non-null
     * because of the !!. The same lookup result goes into both passenger lists, even when
     * findPassenger returned null.
     */
    private fun createLoungeAccessExtras(lounge: Lounge?): List<LoungeAccessExtra> {
        val loungeAccessExtras = ArrayList<LoungeAccessExtra>()
        if (lounge != null && lounge.loungeDetails != null && !lounge.loungeDetails!!.isEmpty()) {

            for (quoteLoungeDetails in lounge.loungeDetails!!) {
                for (passenger in quoteLoungeDetails.passengers) {
                    if (passenger.selected) {
                        val pass = findPassenger(passenger.passengerId)
                        val name = quoteLoungeDetails.loungCityName
                        val extra = findOrCreateLoungeAccessExtra(loungeAccessExtras, name!!)
                        extra.passenger.add(pass)
                        extra.preBookedPassengerList.add(pass)
                    }
                }
            }
        }
        return loungeAccessExtras
    }

    /**
     * Returns the rph of the first segment matching both codes, ignoring case, or "" when none
     * match.
     */
    private fun findSegmentRph(sourceAirportCode: String, destinationAirportCode: String): String {
        for (j in bookFlight.airJourneys) {
            for (s in j.airsegments) {
                if (s.sourceAirportCode.equals(sourceAirportCode, ignoreCase = true) &&
                        s.destinationAirportCode.equals(destinationAirportCode, ignoreCase = true)) {
                    return s.rph
                }
            }
        }
        return ""
    }

    override fun convert(info: TravelExtrasInfo?): BookFlight? {
        // Without special requests the BookFlight is left unchanged.
        if (info == null || info.specialRequests == null) {
            return null
        }
        // Each field is replaced unconditionally, so an absent extra clears any earlier value with
        // null or an empty list.
        bookFlight.loungeAccessExtras = createLoungeAccessExtras(info.specialRequests!!.lounge)
        bookFlight.carHire = createCarHireExtra(info.specialRequests!!.carHire)
        bookFlight.carParking = createCarParkingExtra(info.specialRequests!!.daa)
        bookFlight.heathrowExpress = createHeathrowExpressExtra(info.specialRequests!!.hex)
        bookFlight.meals = createMealExtras(info.specialRequests!!.meals)
        bookFlight.travelInsurance = createTravelInsurance(info.specialRequests!!.insurance)

        return null
    }
}
