/*
 * Turns the car park quotes of a Daa into CarParking items whose labels come from Android string
 * resources. convert looks up each quote's shortName and title through CarParkShortName and
 * CarParkTitle, skips the quote unless both match, and hands the resolved strings to buildCarPark.
 * A null input or one with no quotes gives an empty list, not null.
 */
package com.ixtabex.core.utils.converters

import android.content.res.Resources
import com.ixtabex.core.utils.CarParkShortName
import com.ixtabex.core.utils.CarParkTitle
import com.ixtabex.network.model.travelextra.CarParkQuotesOffered
import com.ixtabex.network.model.travelextra.Daa
import com.ixtabex.search.model.details.CarParking

class CarParkConverter(
    private val resources: Resources,
) : Converter<Daa?, List<CarParking>?> {
    private fun resolveString(id: Int): String {
        return this.resources.getString(id)
    }

    /**
     * Copies the quote's identifier, dates, day count and costs onto a new CarParking; a cost
     * object that is present must carry a non-null value, or the !! throws NullPointerException.
     */
    private fun buildCarPark(
        quote: CarParkQuotesOffered,
        iconId: Int,
        title: String,
        name: String,
        distance: String,
        description: String,
    ): CarParking {
        val carPark = CarParking()

        carPark.identifier = quote.id.toInt()
        quote.perDayCost?.let { carPark.costPerDay = it.value!! }
        quote.totalCost?.let { carPark.totalCost = it.value!! }
        carPark.drawableId = iconId
        carPark.nameTypeCarParking = title
        carPark.nameCarParking = name
        carPark.totalDays = quote.totalDays
        carPark.entryDate = quote.entryDate
        carPark.exitDate = quote.exitDate
        carPark.description = description
        carPark.timeToTerminal = distance
        return carPark
    }

    override fun convert(from: Daa?): List<CarParking>? {
        val carParks = ArrayList<CarParking>()

        from?.let {
            if (from.carParkQuotesOffered.isNotEmpty()) {
                for (quote: CarParkQuotesOffered in from.carParkQuotesOffered) {
                    // The title entry supplies the icon and type label, while the short name entry
                    // supplies the car park name, its time to terminal and its description.
                    CarParkShortName.findByCode(quote.shortName)?.let { nameFormat ->
                        CarParkTitle.findByCode(quote.title)?.let { titleFormat ->
                            carParks.add(
                                buildCarPark(
                                    quote,
                                    titleFormat.iconRes,
                                    resolveString(titleFormat.nameRes),
                                    resolveString(nameFormat.nameRes),
                                    resolveString(nameFormat.distanceRes),
                                    resolveString(nameFormat.descriptionRes),
                                )
                            )
                        }
                    }
                }
            }
        }
        return carParks
    }
}
