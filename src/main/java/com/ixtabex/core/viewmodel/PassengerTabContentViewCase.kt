/*
 * Turns passengers into price rows labeled by first name and family-name initial, each paired with
 * its total, which is looked up by passenger rph.
 */
package com.ixtabex.core.viewmodel

import java.util.Locale

internal class PassengerTabContentViewCase : (List<PassengerBagInfo2>, Map<String, String>) -> List<PriceItem> {

    // Trims the text and capitalizes every whitespace-separated word.
    @Suppress("DEPRECATION")
    private fun capitalizeWords(text: String): String =
        text.trim().split(Regex("\\s+")).joinToString(" ") { it.capitalize() }

    override fun invoke(
        passengerBagInfo: List<PassengerBagInfo2>,
        passengerToTotal: Map<String, String>,
    ): List<PriceItem> = passengerBagInfo.map { passenger ->
        PriceItem(
            capitalizeWords(passenger.firstName.lowercase(Locale.ROOT)) + " " +
                passenger.familyName.substring(0, 1) + ".",
            passengerToTotal[passenger.rph].orEmpty(),
            passenger.isInfant,
        )
    }
}
