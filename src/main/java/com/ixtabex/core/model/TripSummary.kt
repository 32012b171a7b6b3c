/*
 * TripSummary holds a trip's totals, passengers, journeys, extras and payment details, builds the
 * rows of a change-fee breakdown, and travels between Android components as a Parcelable.
 * generateChangeFees always produces a change-fee row first, then one fare-difference row per
 * changed journey, then a total row. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order, with the same null flags and size prefixes, or reading will misalign
 * every later field.
 */
package com.ixtabex.core.model

import kotlinx.parcelize.parcelableCreator

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.view.base.ChangeFeeItem
import com.ixtabex.mobile.R
import com.ixtabex.shopping.model.tripsummary.DccDetails
import com.ixtabex.shopping.model.tripsummary.VoucherSummary

/**
 * Every property is mutable and nullable with a null default, so Creator can build an empty
 * instance and fill it field by field.
 */
data class TripSummary(
    var totals: Totals? = null,
    var currency: String? = null,
    var paxInfos: List<PaxInfo>? = null,
    var travelExtraBasketDetails: TravelExtraBasketDetails? = null,
    var travelExtraAnalyticsDetails: TravelExtraAnalyticsDetails? = null,
    var smsPrice: String? = null,
    var dccCurrencyCode: String? = null,
    var dccPrice: String? = null,
    var dccDetails: DccDetails? = null,
    var journeyInfos: List<JourneyInfo>? = null,
    var tripSummaryAttributes: TripSummaryAttributes? = null,
    var pricePointDetails: PricePointDetails? = null,
    var promoCode: String? = null,
    var voucherSummary: VoucherSummary? = null
) : Parcelable {

    /**
     * Joins each journey's code in list order with no separator, and needs journeyInfos to be set
     * because of the non-null assertion.
     */
    fun getGTCode(): String {
        val bld = StringBuilder()
        for (journeyInfo in journeyInfos!!) bld.append(journeyInfo.code)
        return bld.toString()
    }

    /**
     * Keys of selectedInMakeJourneyInfoMap are indexes into journeyInfos, and only the indexes
     * present in the map can yield fare-difference rows.
     */
    fun generateChangeFees(
        selectedInMakeJourneyInfoMap: Map<Int, JourneyInfo>,
        resources: Resources
    ): List<ChangeFeeItem> {
        val changeFees = ArrayList<ChangeFeeItem>()
        changeFees.add(getChangeFeeItem(resources))
        changeFees.addAll(getFareDifferenceItems(selectedInMakeJourneyInfoMap, resources))
        changeFees.add(totalItem)
        return changeFees
    }

    /**
     * A null totals or a null totalDue gives false; otherwise the value must be positive and also
     * not count as zero under PriceUtils.isZeroFloat.
     */
    val isPurchaseNeeded: Boolean
        get() {
            if (totals != null) {
                val totalDue = totals!!.totalDue
                if (totalDue != null) {
                    val totalDueFloat = totalDue.toFloat()
                    return !PriceUtils.isZeroFloat(totalDueFloat) && totalDueFloat > 0
                }
            }
            return false
        }

    /**
     * changeFee keeps the last positive fee seen rather than a sum, while triviumQnt adds up
     * passenger counts; for example fees of 50 for 2 passengers and 50 for 1 give a fee of 50 and
     * a count of 3. Every journey must have a selectedFare.
     */
    private fun getChangeFeeItem(resources: Resources): ChangeFeeItem {
        var changeFee = 0.0
        var triviumQnt = 0
        if (journeyInfos != null) {
            for (journeyInfo in journeyInfos!!) {
                for (fare in journeyInfo.selectedFare!!.fares) {
                    val fee = fare.changeFee
                    if (fee > 0) {
                        triviumQnt += fare.passengerQuantity
                        changeFee = fee
                    }
                }
            }
        }
        val changeFeeLabel = resources.getString(R.string.review_purchase_change_fees_change_fee)
        return ChangeFeeItem.ofItem(changeFeeLabel, getPriceDescription(changeFee, triviumQnt, resources))
    }

    /**
     * The fare amounts come from this summary's journeyInfos, and the map only decides which
     * indexes count; fares priced 100 for 2 passengers and 40 for 1 give a difference of 240. The
     * label needs at least one segment.
     */
    private fun getFareDifferenceItems(
        selectedJourneyInfoMap: Map<Int, JourneyInfo>,
        resources: Resources
    ): List<ChangeFeeItem> {
        val list: MutableList<ChangeFeeItem> = ArrayList()
        journeyInfos?.forEachIndexed { index, journeyInfo ->
            if (wasFlightChanged(index, selectedJourneyInfoMap)) {
                var difference = 0.0
                val selectedFare: FlightFareInfo = journeyInfo.selectedFare!!
                for (fare in selectedFare.fares) {
                    difference += fare.price * fare.passengerQuantity
                }
                val label = resources.getString(
                    R.string.review_purchase_change_fees_fare_difference,
                    journeyInfo.segments[0].fromCode,
                    journeyInfo.segments.last().toCode
                )

                val priceString =
                    PriceUtils.formatPrice(difference, selectedFare.currency)
                list.add(ChangeFeeItem.ofItem(label, priceString))
            }
        }
        return list
    }

    // A flight counts as changed when it had no previous fare or its selected fare differs from it
    private fun wasFlightChanged(index: Int, selectedJourneyInfoMap: Map<Int, JourneyInfo>): Boolean {
        // An index missing from the map counts as unchanged, and the fare comparison uses equals,
        // not identity.
        val journeyInfo: JourneyInfo? = selectedJourneyInfoMap[index]
        return journeyInfo != null &&
                (journeyInfo.previouslySelectedFare == null
                        || journeyInfo.selectedFare != null
                        && journeyInfo.previouslySelectedFare != journeyInfo.selectedFare)
    }

    /**
     * A null totals parses "0", and a null or non-numeric totalFare, which becomes the string
     * "null" or fails to parse, leaves the total at 0. The currency comes from
     * tripSummaryAttributes, not from the currency property.
     */
    private val totalItem: ChangeFeeItem
        private get() {
            var total = 0.0
            try {
                val totalStr = (if (totals != null) totals!!.totalFare else "0").toString()
                total = totalStr.toDouble()
            } catch (ignored: NumberFormatException) {
            }
            val totalString = PriceUtils.formatPrice(total, tripSummaryAttributes?.currency)
            return ChangeFeeItem.ofTotal(totalString)
        }

    /**
     * A count of zero returns only the formatted price; any other count fills the multiplier
     * pattern with the count and that price.
     */
    private fun getPriceDescription(changeFee: Double, paxCount: Int, resources: Resources): String {
        var priceString = PriceUtils.formatPrice(changeFee, tripSummaryAttributes?.currency)
        if (paxCount != 0) {
            priceString = resources.getString(
                R.string.review_purchase_change_fees_multiplier_pattern,
                paxCount,
                priceString
            )
        }
        return priceString
    }

    /**
     * True only when both the basket details and their carParking entry are present.
     */
    val isCarParkingAdded: Boolean
        get() = if (travelExtraBasketDetails != null) {
            travelExtraBasketDetails?.carParking != null
        } else {
            false
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them, using TripSummary's class
     * loader for nested parcelables.
     */
    class Creator : Parcelable.Creator<TripSummary> {
        override fun createFromParcel(parcel: Parcel): TripSummary = TripSummary().apply {
            totals = parcel.readParcelable(TripSummary::class.java.classLoader)
            currency = parcel.readString()
            if (parcel.readInt() != 0) {
                // A zero flag leaves paxInfos null; otherwise a size is read and then that many
                // non-null elements.
                paxInfos = List(parcel.readInt()) { parcel.readParcelable<PaxInfo>(TripSummary::class.java.classLoader)!! }
            }
            travelExtraBasketDetails =
                parcel.readParcelable(TripSummary::class.java.classLoader)
            travelExtraAnalyticsDetails =
                parcel.readParcelable(TripSummary::class.java.classLoader)
            smsPrice = parcel.readString()
            dccCurrencyCode = parcel.readString()
            dccPrice = parcel.readString()
            // dccDetails is written inline, without a class name, so it is rebuilt through its
            // generated creator after the presence flag.
            dccDetails = if (parcel.readInt() == 0) null else parcelableCreator<DccDetails>().createFromParcel(parcel)
            if (parcel.readInt() != 0) {
                journeyInfos = List(parcel.readInt()) { parcel.readParcelable<JourneyInfo>(TripSummary::class.java.classLoader)!! }
            }
            tripSummaryAttributes =
                if (parcel.readInt() == 0) null else parcelableCreator<TripSummaryAttributes>().createFromParcel(
                    parcel
                )
            pricePointDetails =
                parcel.readParcelable(TripSummary::class.java.classLoader)
            promoCode = parcel.readString()
            voucherSummary = parcel.readParcelable(TripSummary::class.java.classLoader)
        }

        /**
         * Returns an array of nulls of the requested length.
         */
        override fun newArray(i: Int): Array<TripSummary?> = arrayOfNulls(i)
    }

    companion object {

        @JvmField
        @Suppress("Unused")
        val CREATOR: Parcelable.Creator<TripSummary> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Nullable lists and the two inline-written objects are each preceded by an int flag, 1 for
     * present and 0 for null, and lists also carry their size.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(totals, flags)
        out.writeString(currency)
        if (paxInfos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paxInfos!!.size)
            paxInfos!!.forEach { out.writeParcelable(it, flags) }
        }
        out.writeParcelable(travelExtraBasketDetails, flags)
        out.writeParcelable(travelExtraAnalyticsDetails, flags)
        out.writeString(smsPrice)
        out.writeString(dccCurrencyCode)
        out.writeString(dccPrice)
        // dccDetails writes its own fields straight into the parcel, so the reader must use the
        // matching creator instead of readParcelable.
        if (dccDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dccDetails!!.writeToParcel(out, flags)
        }
        if (journeyInfos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(journeyInfos!!.size)
            journeyInfos!!.forEach {
                out.writeParcelable(it, flags)
            }
        }
        if (tripSummaryAttributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // tripSummaryAttributes is written inline for the same reason as dccDetails and is
            // read back through parcelableCreator.
            tripSummaryAttributes!!.writeToParcel(out, flags)
        }
        out.writeParcelable(pricePointDetails, flags)
        out.writeString(promoCode)
        out.writeParcelable(voucherSummary, flags)
    }
}
