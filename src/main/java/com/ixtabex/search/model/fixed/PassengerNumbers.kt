/*
 * Counts the adults, young adults, children and infants on a booking, and decides which add and
 * remove actions the passenger count allows. The class is immutable: populate returns a copy with
 * one count raised, so callers fold passengers into a default instance one at a time. The rule
 * methods read only the four counts, three caps in the companion and one config flag. Parcelling
 * writes and reads the counts in one fixed order.
 */
package com.ixtabex.search.model.fixed

import android.os.Parcel
import android.os.Parcelable

import com.ixtabex.ConfigsProvider
import com.ixtabex.checkin.model.PassengerCheckInSelectMap
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.details.Passenger

import androidx.annotation.Keep

@Keep
data class PassengerNumbers @JvmOverloads constructor(
    val numAdults: Int = 0,
    val numYoungAdults: Int = 0,
    val numChildren: Int = 0,
    val numInfants: Int = 0
) : Parcelable {

    companion object {
        /**
         * Caps the sum of all four counts, checked by arePassengerSlotsAvailable, while the
         * children and infant caps below limit those kinds on their own.
         */
        private const val MAX_PASSENGERS = 6
        private const val MAX_CHILDREN = 5
        private const val MAX_INFANTS = 3

        @JvmField
        val CREATOR: Parcelable.Creator<PassengerNumbers> = object : Parcelable.Creator<PassengerNumbers> {
            override fun createFromParcel(parcel: Parcel): PassengerNumbers {
                // Reads the counts in the order writeToParcel writes them (adults, young adults,
                // children, infants), so changing one order without the other swaps the counts.
                return PassengerNumbers(
                    numAdults = parcel.readInt(),
                    numYoungAdults = parcel.readInt(),
                    numChildren = parcel.readInt(),
                    numInfants = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PassengerNumbers?> = arrayOfNulls(size)
        }
    }

    fun populate(passengerCheckInSelectMap: PassengerCheckInSelectMap): PassengerNumbers =
        populate(passenger = passengerCheckInSelectMap.passenger)

    /**
     * Example: the default instance given an ADULT and then an INFANT becomes 1-0-0-1.
     * AERCLUB_ADULT counts as an adult, and any type not listed returns this unchanged.
     */
    fun populate(passenger: Passenger): PassengerNumbers = when (passenger.type) {
        TypePassenger.ADULT, TypePassenger.AERCLUB_ADULT -> copy(numAdults = numAdults + 1)
        TypePassenger.YOUNG_ADULT -> copy(numYoungAdults = numYoungAdults + 1)
        TypePassenger.CHILD -> copy(numChildren = numChildren + 1)
        TypePassenger.INFANT -> copy(numInfants = numInfants + 1)
        else -> this
    }

    fun minAdultsSelected(): Boolean = numAdults == 1
    fun minAdultsValue(): Int = if (ConfigsProvider.getConfigs().featureConfig.enableCheckUnaccompaniedMinors) 1 else 0
    /**
     * Example: 2 adults, 0 young adults and 2 infants gives 2 > 2 as false, so no adult can be
     * removed while each infant still needs one.
     */
    fun canAdultBeRemoved(): Boolean = numAdults > minAdultsValue() && (numAdults + numYoungAdults > 1) && (numAdults + numYoungAdults > numInfants)
    /**
     * True only when removal is blocked by the infant condition alone, since the other two
     * conditions of canAdultBeRemoved are required here.
     */
    fun shouldCheckMaxInfantsForAdults(): Boolean = !canAdultBeRemoved() && numAdults > minAdultsValue() && numAdults + numYoungAdults > 1
    fun canYoungAdultBeRemoved(): Boolean = numYoungAdults > 0 && (numAdults + numYoungAdults > 1) && (numAdults + numYoungAdults > numInfants)
    fun shouldCheckMaxInfantsForYoungAdults(): Boolean = !canYoungAdultBeRemoved() && (numYoungAdults > 0) && (numAdults + numYoungAdults > 1)
    /**
     * Each infant needs its own adult or young adult, so 1 adult with 1 infant has no free infant
     * slot.
     */
    fun areInfantsSlotsAvailable(): Boolean = numInfants < MAX_INFANTS && numInfants < numAdults + numYoungAdults
    fun areChildrenSlotsAvailable(): Boolean = numChildren < MAX_CHILDREN && (numAdults > 0 || numYoungAdults > 0)
    fun arePassengerSlotsAvailable(): Boolean = numAdults + numYoungAdults + numChildren + numInfants < MAX_PASSENGERS
    override fun toString(): String = "$numAdults-$numYoungAdults-$numChildren-$numInfants"

    // Parcelable impl
    override fun describeContents(): Int = 0
    /**
     * Must keep the same order as createFromParcel reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(numAdults)
        out.writeInt(numYoungAdults)
        out.writeInt(numChildren)
        out.writeInt(numInfants)
    }
}
