/*
 * Builds display text and logo resource ids for travel extras: a long and a short hero title per
 * extra type, a price label, and an insurance logo picked by country code. getExtraPriceText
 * decides between the included text, a dash, or a formatted price, and passes only positive prices
 * on to the private formatExtraPrice, which picks the wording from the checked state and the extra
 * type.
 */
package com.ixtabex.search.utils

import android.content.Context
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.mobile.R
import com.ixtabex.search.model.book.TravelExtras.TypeExtra

object TravelExtrasUtils {

    /**
     * Matched in getInsuranceLogo to return 0 instead of a drawable id.
     */
    const val EMPTY = ""
    const val COUNTRY_CODE_AT = "AT"
    const val COUNTRY_CODE_DE = "DE"
    const val COUNTRY_CODE_ES = "ES"
    const val COUNTRY_CODE_FR = "FR"
    const val COUNTRY_CODE_US = "US"
    const val COUNTRY_CODE_CA = "CA"
    const val COUNTRY_CODE_GR = "GR"
    const val COUNTRY_CODE_BE = "BE"
    const val COUNTRY_CODE_IE = "IE"
    const val COUNTRY_CODE_CZ = "CZ"

    private fun formatExtraPrice(
        isChecked: Boolean,
        travelExtraType: TypeExtra,
        context: Context,
        currency: String,
        costValue: Float,
    ): String {
        // The car-hire branch must stay above the plain isChecked branch, or a checked car hire
        // would get the added-card text instead of the pay-on-collection text.
        return when {
            isChecked && travelExtraType == TypeExtra.CAR_HIRE -> context.getString(
                R.string.travel_extras_pay_on_collection_new_design,
                currency,
                costValue
            )
            isChecked -> context.getString(R.string.travel_extras_added_card, currency, costValue)
            else -> context.getString(R.string.travel_extras_from_hero_card, currency, costValue)
        }
    }

    /**
     * Any type not listed here, such as MEALS, falls back to the short travel insurance text.
     */
    fun getShortHeroTitle(context: Context, travelExtraType: TypeExtra): String {
        return when (travelExtraType) {
            TypeExtra.LOUNGE_ACCESS -> context.getString(R.string.travel_extra_lounge_hero_details_short)
            TypeExtra.TRAVEL_INSURANCE -> context.getString(R.string.travel_extras_travel_insurance_hero_details_short)
            TypeExtra.HEATHROW_EXPRESS -> context.getString(R.string.travel_extras_heathrow_express_hero_details_short)
            TypeExtra.CAR_PARKING -> context.getString(R.string.travel_extras_hero_car_parking_short)
            TypeExtra.CAR_HIRE -> context.getString(R.string.travel_extras_hero_car_hire_short)
            TypeExtra.SPORTS -> context.getString(R.string.travel_extras_hero_sports_equipment_short)
            else -> context.getString(R.string.travel_extras_travel_insurance_hero_details_short)
        }
    }

    fun getExtraPriceText(
        context: Context,
        travelExtraType: TypeExtra,
        price: String?,
        currency: String?,
        defaultCurrency: String,
        isChecked: Boolean = false,
    ): String {
        // A null price is shown as included, the same as a price that parses to zero.
        if (price == null) {
            return context.getString(R.string.included)
        }
        val costValue = PriceUtils.parseFloatOrZero(price)
        // Exactly 0 shows included, any negative value shows a dash, and only a positive value
        // gets a currency; e.g. price "12.5", currency null and defaultCurrency "GBP" format GBP
        // with 12.5.
        return when {
            costValue == 0.0f -> context.getString(R.string.included)
            costValue < 0.0f -> context.getString(R.string.dash)
            else -> {
                // Both a null and an empty currency fall back to defaultCurrency.
                val shownCurrency = if (currency.isNullOrEmpty()) defaultCurrency else currency
                formatExtraPrice(isChecked, travelExtraType, context, shownCurrency, costValue)
            }
        }
    }

    /**
     * Same type mapping as getShortHeroTitle but with the long strings; unlisted types also get
     * the travel insurance title.
     */
    fun getHeroTitle(context: Context, travelExtraType: TypeExtra): String {
        return when (travelExtraType) {
            TypeExtra.LOUNGE_ACCESS -> context.getString(R.string.travel_extra_lounge_hero_details)
            TypeExtra.TRAVEL_INSURANCE -> context.getString(R.string.travel_extras_travel_insurance_hero_details)
            TypeExtra.HEATHROW_EXPRESS -> context.getString(R.string.travel_extras_heathrow_express_hero_details)
            TypeExtra.CAR_PARKING -> context.getString(R.string.travel_extras_hero_car_parking)
            TypeExtra.CAR_HIRE -> context.getString(R.string.travel_extras_hero_car_hire)
            TypeExtra.SPORTS -> context.getString(R.string.travel_extras_hero_sports_equipment)
            else -> context.getString(R.string.travel_extras_travel_insurance_hero_details)
        }
    }

    /**
     * The code is matched as an exact, case-sensitive string, so "us" hits no listed code and gets
     * the global assistance logo; EMPTY gives 0, which is not a drawable id.
     */
    fun getInsuranceLogo(country: String): Int {
        return when (country) {
            COUNTRY_CODE_CA,
            COUNTRY_CODE_US,
            -> R.drawable.logo_3_2_allianz
            COUNTRY_CODE_GR -> R.drawable.logo_3_2_mondial_assistance
            COUNTRY_CODE_FR,
            COUNTRY_CODE_ES,
            COUNTRY_CODE_DE,
            COUNTRY_CODE_AT,
            COUNTRY_CODE_CZ,
            -> R.drawable.logo_3_2_allianz_travel
            COUNTRY_CODE_IE -> R.drawable.logo_3_2_allianz_partners
            COUNTRY_CODE_BE -> R.drawable.logo_3_2_allianz_assistance
            EMPTY -> 0
            else -> R.drawable.logo_3_2_allianz_global_assistance
        }
    }

    /**
     * Tests for MEALS alone, a type that both hero-title mappings leave to their fallback.
     */
    fun isMeals(travelExtraType: TypeExtra): Boolean {
        return travelExtraType == TypeExtra.MEALS
    }
}
