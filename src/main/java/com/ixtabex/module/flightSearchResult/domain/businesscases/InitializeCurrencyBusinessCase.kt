package com.ixtabex.module.flightSearchResult.domain.businesscases

import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.utils.PriceUtils.convertCurrency
import javax.inject.Inject

/**
 * Resolves the price currency for search result from the first fare that has one,
 * or an empty string if there is none.
 */

class InitializeCurrencyBusinessCase @Inject constructor() {

    /**
     * Returns on the first non-empty currency, so journey order then fare order decides which
     * currency wins.
     */
    operator fun invoke(flightInfoList: List<JourneyInfo>?): String {
        flightInfoList?.forEach {
            it.fareInfoList?.forEach { fareInfo ->
                fareInfo.currency.takeIf { !it.isNullOrEmpty() }?.let { return convertCurrency(fareInfo.currency) }
            }
        }
        // A null list, empty lists and fares with no currency all end here.
        return ""
    }
}
