/*
 * Lists car park title categories, each with a name string and an icon; SHORT_TERM and SURFACE
 * share the teal icon. A constant is found either by its exact code or by a description normalised
 * to that code.
 */
package com.ixtabex.core.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtabex.mobile.R

enum class CarParkTitle(
    private val code: String,
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int
) {
    SHORT_TERM(
        code = "short_term",
        nameRes = R.string.car_parking_short_term,
        iconRes = R.drawable.ic_rebranding_car_parking_teal,
    ),
    SURFACE(
        code = "surface",
        nameRes = R.string.car_parking_surface,
        iconRes = R.drawable.ic_rebranding_car_parking_teal,
    ),
    LONG_EXPRESS(
        code = "long_express",
        nameRes = R.string.car_parking_long_express,
        iconRes = R.drawable.ic_rebranding_car_parking_red,
    ),
    LONG_TERM(
        code = "long_term",
        nameRes = R.string.car_parking_long_term,
        iconRes = R.drawable.ic_rebranding_car_parking_blue,
    );

    companion object {
        fun findByCode(code: String?) = entries.firstOrNull { it.code == code }

        /**
         * The title a car park description names, e.g. "Short Term" or "short_term"; null when it
         * names none.
         */
        fun fromDescription(description: String?): CarParkTitle? {
            // " Long Express " trims to "Long Express", then becomes "Long_Express", then
            // "long_express", which is LONG_EXPRESS. Only single spaces are replaced, so "Long
            // Term" and "Long-Term" match nothing.
            val key = description?.trim()?.replace(' ', '_')?.lowercase() ?: return null
            return entries.firstOrNull { it.code == key }
        }
    }
}
