/*
 * Maps two-letter uppercase country codes to drawable resource ids, and several codes share the
 * same drawable.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.utils

import com.ixtabex.mobile.R

object ResourcesUtils {
    /**
     * Each call builds a new anonymous HashMap subclass filled in its init block, so callers get a
     * fresh mutable map. Lookups are case-sensitive, so "ie" or an unlisted code such as "SE"
     * returns null from get, and callers need a fallback.
     */
    fun getCountryLogos(): Map<String, Int> = object : HashMap<String, Int>() {
        init {
            put("IE", R.drawable.travel_insurance_allianz_partners)
            put("GB", R.drawable.travel_insurance_allianz_global_assistance)
            put("BE", R.drawable.travel_insurance_allianz_assitance)
            put("CZ", R.drawable.travel_insurance_allianz_travel)
            put("HU", R.drawable.travel_insurance_allianz_global_assistance)
            put("PT", R.drawable.travel_insurance_allianz_global_assistance)
            put("NL", R.drawable.travel_insurance_allianz_global_assistance)
            put("PL", R.drawable.travel_insurance_allianz_global_assistance)
            put("IT", R.drawable.travel_insurance_allianz_global_assistance)
            put("AT", R.drawable.travel_insurance_allianz_travel)
            put("DE", R.drawable.travel_insurance_allianz_travel)
            put("ES", R.drawable.travel_insurance_allianz_travel)
            put("FR", R.drawable.travel_insurance_allianz_travel)
            put("US", R.drawable.travel_insurance_allianz)
            put("CA", R.drawable.travel_insurance_allianz)
            put("GR", R.drawable.travel_insurance_mondial_assistance)
        }
    }
}
