/*
 * Maps card-type codes to enum constants and, for some card types, builds a message naming
 * selected booking extras such as car parking and travel insurance. find resolves a code
 * case-insensitively and falls back to UNKNOWN. checkThirdPartyProducts asks the type-specific
 * predicates which extras to check, gathers their resource labels, and hands them to
 * generateMessage to join.
 */
package com.ixtabex.network.model

import android.content.res.Resources
import com.ixtabex.mobile.R
import com.ixtabex.network.model.make.TravelInsurance
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.CarParkingExtra

enum class PaymentTypeEnum(val code: String) {
    VISA_ELECTRON("VE"),
    AMERICAN_EXPRESS("AX"),
    MASTER_CARD("CA"),
    DINERS("DC"),
    UATC("TP"),
    VISA("VI"),
    LASER("LS"),
    MAESTRO_SWITCH_SOLO("SW"),
    DELTA("DE"),
    ELV("GE"),
    AVIOS("AVIOS"),
    DISCOVER("DS"),
    UNKNOWN("");

    companion object {
        /**
         * Linear scan over all constants; a null or unmatched code returns UNKNOWN.
         */
        @JvmStatic
        fun find(code: String?): PaymentTypeEnum {
            for (pte in PaymentTypeEnum.values()) {
                if (pte.code.equals(code, ignoreCase = true)) return pte
            }
            return UNKNOWN
        }
    }

    /**
     * Returns null when no applicable extra is selected; travel insurance counts only when
     * insuranceSelected is exactly true, so a null flag counts as unselected.
     */
    fun checkThirdPartyProducts(bookFlight: BookFlight, resources: Resources): String? {
        val stringsToAdd: MutableList<String> = ArrayList()
        if (needsParkingInfo()) {
            val carParking: CarParkingExtra? = bookFlight.carParking
            if (carParking != null && carParking.carParking != null) {
                val carParkingString: String = resources.getString(R.string.travel_extras_car_parking)
                stringsToAdd.add(carParkingString)
            }
        }
        if (needsTravelInsuranceInfo()) {
            val travelInsurance: TravelInsurance? = bookFlight.travelInsurance
            if (travelInsurance != null && travelInsurance.insuranceSelected == true) {
                val travelInsuranceString: String = resources.getString(R.string.travel_extras_travel_insurance)
                stringsToAdd.add(travelInsuranceString)
            }
        }

        val returnString: String? = generateMessage(stringsToAdd, resources)

        return returnString
    }

    private fun needsParkingInfo(): Boolean {
        return (this == UATC || this == DISCOVER || this == DINERS)
    }

    private fun needsTravelInsuranceInfo(): Boolean {
        // Every parking type also needs insurance info, so UATC, DISCOVER and DINERS check both
        // extras.
        return needsParkingInfo() || this == LASER || this == ELV || this == MAESTRO_SWITCH_SOLO || this == VISA_ELECTRON
    }

    /**
     * With labels A and B it builds "A, B " and then appends the message and the plural ending
     * chosen for count 2; a single label gets no comma.
     */
    private fun generateMessage(stringsToAdd: List<String>, resources: Resources): String? {
        if (stringsToAdd.isEmpty()) return null
        val builder = StringBuilder()
        for (i in stringsToAdd.indices) {
            builder.append(stringsToAdd[i])
            if (i < stringsToAdd.size - 1) builder.append(',')
            builder.append(' ')
        }
        return builder
            .append(resources.getString(R.string.third_party_products_msg))
            .append(' ')
            .append(resources.getQuantityString(R.plurals.third_party_products_end_msg, stringsToAdd.size))
            .toString()
    }
}
