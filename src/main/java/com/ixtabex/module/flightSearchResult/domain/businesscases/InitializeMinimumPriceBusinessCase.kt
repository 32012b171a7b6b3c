/*
 * Finds the lowest positive fare price across all journeys, or 0 for a null list or when no fare
 * has a positive parsed price. Each journey's positive prices are sorted so its cheapest one is
 * collected, and the collected per-journey minimums are then scanned for the overall minimum.
 */
package com.ixtabex.module.flightSearchResult.domain.businesscases

import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.utils.PriceUtils.parseFloatOrZero
import javax.inject.Inject

/**
 * Resolves minimum positive price for search result, or 0 if there is none.
 */

class InitializeMinimumPriceBusinessCase @Inject constructor() {

    operator fun invoke(flightInfoList: List<JourneyInfo>?): Float {
        val priceList = mutableListOf<Float>()
        var minimumPriceValue = Float.MAX_VALUE

        return flightInfoList?.run {

            for (journeyInfo in this) {

                val listOfPrices = mutableListOf<Float>()

                journeyInfo.fareInfoList.forEach {
                    val price = parseFloatOrZero(it.price)
                    if (price > 0) listOfPrices.add(price)
                }

                priceList.run {
                    listOfPrices.sort()
                    if (listOfPrices.isNotEmpty()) {
                        add(listOfPrices.first())
                    }
                }
            }

            for (price in priceList) {
                if (minimumPriceValue > price)
                    minimumPriceValue = price
            }

            // Float.MAX_VALUE remains only when no journey contributed a positive price, so that
            // sentinel maps to 0.
            return if (minimumPriceValue == Float.MAX_VALUE) 0f else minimumPriceValue

        } ?: 0f
    }
}
