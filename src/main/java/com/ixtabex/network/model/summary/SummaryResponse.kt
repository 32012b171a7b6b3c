/*
 * A booking summary model that Gson fills from JSON and Android passes between components as a
 * Parcelable. Three `SerializedName` annotations map JSON keys whose spelling differs from the
 * property names. Small `copy` overloads replace one or two fields and keep the rest.
 * `getDisplayTotalPrice` picks a price string with fallbacks. `writeToParcel` and
 * `Creator.createFromParcel` read and write the same fields in the same order, so any field added
 * to one must be added at the same position in the other.
 */
package com.ixtabex.network.model.summary

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ixtabex.network.model.make.FlightsSummary
import com.ixtabex.shopping.model.tripsummary.PricePointSummary
import parcel.support.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SummaryResponse @JvmOverloads constructor(
    val passengersDetails: PassengersDetails? = null,
    val travelExtrasSummary: TravelExtrasSummary? = null,
    val flightsSummary: FlightsSummary? = null,
    val currencyCode: String? = null,
    val totals: Totals? = null,
    val tripType: String? = null,
    val smsDetails: SmsDetails? = null,
    @SerializedName("fareSummary")
    val fare: FareSummary? = null,
    val dynamicContentConversion: DynamicCurrencyConversion? = null,
    @SerializedName("changeItneraryPrice")
    val changeItineraryPrice: String? = null,
    val totalPrice: String? = null,
    val pricePointSummary: PricePointSummary? = null,
    @SerializedName("changeItnerary")
    val isChangeItinerary: Boolean = false,

    val noOfAdults: Int = 0,

    val noOfYoungAdults: Int = 0,

    val noOfChildren: Int = 0,

    val noOfInfants: Int = 0,

    ) : Parcelable {

    /**
     * Passes the new flight and price-point summaries to the generated `copy`, so a null argument
     * clears that field. Every other field, including `travelExtrasSummary`, keeps its current
     * value.
     */
    fun copy(flightsSummary: FlightsSummary?, pricePointSummary: PricePointSummary?) =
        copy(
            travelExtrasSummary = travelExtrasSummary,
            flightsSummary = flightsSummary,
            pricePointSummary = pricePointSummary,
        )

    /**
     * Replaces only the currency code and keeps every other field.
     */
    fun copy(currencyCode: String) =
        copy(flightsSummary = flightsSummary, currencyCode = currencyCode)

    fun copy(smsDetails: SmsDetails) =
        copy(flightsSummary = flightsSummary, smsDetails = smsDetails)


    fun getDccCurrencyCode(): String? = dynamicContentConversion?.currencyCode

    fun getDccPrice(): String? = dynamicContentConversion?.convertedAmount

    /**
     * A non-empty `totalPrice` such as "120.00" is returned as it is. A null or empty one falls
     * back to `totals.totalPrice`, and "0" is returned when `totals` is also null.
     */
    fun getDisplayTotalPrice(): String? {
        return if (!TextUtils.isEmpty(totalPrice)) {
            totalPrice
        } else {
            if (totals != null) totals.totalPrice else "0"
        }
    }

    /**
     * Returns `totals`; the `fare` property, mapped from "fareSummary", is a separate value.
     */
    fun getFareSummary(): Totals? = totals

    override fun describeContents() = 0

    /**
     * `passengersDetails` and `fare` are written with a 0/1 presence flag followed by their own
     * `writeToParcel`. `createFromParcel` must check the same flags at the same positions.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (passengersDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            passengersDetails.writeToParcel(out, flags)
        }
        out.writeParcelable(travelExtrasSummary, flags)
        out.writeParcelable(flightsSummary, flags)
        out.writeString(currencyCode)
        out.writeParcelable(totals, flags)
        out.writeString(tripType)
        out.writeParcelable(smsDetails, flags)
        if (fare == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fare.writeToParcel(out, flags)
        }
        out.writeParcelable(dynamicContentConversion, flags)
        out.writeString(changeItineraryPrice)
        out.writeString(totalPrice)
        out.writeParcelable(pricePointSummary, flags)
        // The Boolean is stored as an int and read back with `!= 0`.
        out.writeInt(if (isChangeItinerary) 1 else 0)
        // The four passenger counts come last, and `createFromParcel` reads them in this same
        // order.
        out.writeInt(noOfAdults)
        out.writeInt(noOfYoungAdults)
        out.writeInt(noOfChildren)
        out.writeInt(noOfInfants)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryResponse> = Creator()
    }

    class Creator : Parcelable.Creator<SummaryResponse> {
        override fun createFromParcel(parcel: Parcel): SummaryResponse {
            // The positional arguments follow the constructor's parameter order, which matches the
            // write order. Nested parcelables are resolved with this class's class loader.
            return SummaryResponse(
                if (parcel.readInt() == 0) null else PassengersDetails.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(SummaryResponse::class.java.classLoader),
                parcel.readParcelable(SummaryResponse::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(SummaryResponse::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(SummaryResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else FareSummary.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(SummaryResponse::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SummaryResponse::class.java.classLoader),
                parcel.readInt() != 0,
                noOfAdults = parcel.readInt(),
                noOfYoungAdults = parcel.readInt(),
                noOfChildren = parcel.readInt(),
                noOfInfants = parcel.readInt(),
            )
        }

        /**
         * Returns an array of nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<SummaryResponse?> = arrayOfNulls(size)
    }


}
