/*
 * Turns selectable car hires into CarHireItem rows for display, keeping their order and count.
 * Each entry has its prices formatted by PriceUtils in the hire's currency. It also gets a styled
 * name and resource ids for transmission and messages, and its selected flag is copied into
 * reserved. A null list gives null.
 */
package com.ixtabex.search.view.extras.carhire

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.arch.core.util.Function
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.core.viewmodel.LocalizedText
import com.ixtabex.mobile.R

internal class CarHireViewConverter : Function<List<SelectableCarHire>?, List<CarHireItem>?> {

    /**
     * The leading space separates the suffix from the car name, and the size span set below covers
     * exactly these characters.
     */
    private val similarSuffix = " or\u00A0similar" // non breaking space between "or" and "similar"

    override fun apply(input: List<SelectableCarHire>?): List<CarHireItem>? {
        if (input == null) {
            return null
        }
        val carHires = ArrayList<CarHireItem>(input.size)
        for (selectableCarHire in input) {
            val carHire = selectableCarHire.carHire
            // A missing daily cost is shown as a zero price rather than left out.
            val pricePerDay =
                    PriceUtils.formatPrice((carHire.costPerDay ?: 0.0).toDouble(), carHire.currency)
            // Without a surcharge this stays null, and the item then carries no surcharge message.
            val ageSurcharge = if (carHire.ageSurcharge != null)
                PriceUtils.formatPrice(carHire.ageSurcharge!!.toDouble(), carHire.currency)
            else
                null
            val manualTransmission = carHire.isManual
            val aviosPoints = carHire.aviosCollectionFrom
            val carName = SpannableString(carHire.nameCar + similarSuffix)
            // For a name like "Fiat 500" (8 characters) the full text has 19 characters, so 8 to
            // 19, the suffix, shrinks to 75% size while the next span bolds 0 to 8.
            carName.setSpan(RelativeSizeSpan(0.75f), carHire.nameCar?.length ?: 0, carName.length, 0)
            carName.setSpan(StyleSpan(Typeface.BOLD), 0, carHire.nameCar?.length ?: 0, 0)
            // Arguments follow CarHireItem's order. A null isManual gives a null transmission id,
            // and zero doors show as blank. The Avios message is always built, but hasAvoisPoints
            // is true only above zero. The total joins currency and fullCost with no separator.
            // The per-day plural uses numberOfDays as both quantity and argument, falling back to
            // 0.
            val item = CarHireItem(
                    carHire.identifier,
                    carHire.className ?: "",
                    carHire.vendorImagePath,
                    carHire.imagePath,
                    carName,
                    manualTransmission?.let { if (it) R.string.car_hire_manual else R.string.car_hire_automatic },
                    carHire.hasAirConditioning == true,
                    carHire.countPerson?.toString() ?: "",
                    carHire.countCases?.toString() ?: "",
                    carHire.countDoor?.let { if (it == 0) "" else it.toString() } ?: "",
                    LocalizedMessage(
                            R.string.car_hire_avois_points_collect,
                            aviosPoints ?: 0
                    ),
                    aviosPoints != null && aviosPoints > 0,
                    carHire.currency + carHire.fullCost,
                    LocalizedText(R.plurals.car_hire_price_per_day,
                            carHire.numberOfDays ?: 0,
                            carHire.numberOfDays ?: 0,
                            pricePerDay),
                    if (ageSurcharge != null) LocalizedMessage(
                            R.string.car_hire_age_surcharge_per_day,
                            ageSurcharge) else null,
                    selectableCarHire.isSelected,
                    selectableCarHire.carHire.vendorCode ?: "")
            carHires.add(item)
        }
        return carHires
    }
}
