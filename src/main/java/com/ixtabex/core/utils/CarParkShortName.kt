/*
 * Maps each short car park code to three string resources: its name, description and distance. The
 * code is private, so callers reach a constant from a code only through findByCode.
 */
package com.ixtabex.core.utils

import androidx.annotation.StringRes
import com.ixtabex.mobile.R

enum class CarParkShortName(
    private val code: String,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val distanceRes: Int
) {
    T2(
        code = "t2",
        nameRes = R.string.car_parking_t2_name,
        descriptionRes = R.string.car_parking_t2_desc,
        distanceRes = R.string.car_parking_t2_distance,
    ),
    T2S(
        code = "t2s",
        nameRes = R.string.car_parking_t2s_name,
        descriptionRes = R.string.car_parking_t2s_desc,
        distanceRes = R.string.car_parking_t2s_distance,
    ),
    RED(
        code = "red",
        nameRes = R.string.car_parking_red_name,
        descriptionRes = R.string.car_parking_red_desc,
        distanceRes = R.string.car_parking_red_distance,
    ),
    LTP2(
        code = "ltp2",
        nameRes = R.string.car_parking_ltp2_name,
        descriptionRes = R.string.car_parking_ltp2_desc,
        distanceRes = R.string.car_parking_ltp2_distance,
    ),
    BLUE(
        code = "blue",
        nameRes = R.string.car_parking_blue_name,
        descriptionRes = R.string.car_parking_blue_desc,
        distanceRes = R.string.car_parking_blue_distance,
    ),
    LTP1(
        code = "ltp1",
        nameRes = R.string.car_parking_ltp1_name,
        descriptionRes = R.string.car_parking_ltp1_desc,
        distanceRes = R.string.car_parking_ltp1_distance,
    ),
    CST(
        code = "cst",
        nameRes = R.string.car_parking_cst_name,
        descriptionRes = R.string.car_parking_cst_desc,
        distanceRes = R.string.car_parking_cst_distance,
    );

    companion object {
        /**
         * The match is exact and case-sensitive, so "t2" finds T2 while "T2" finds nothing. Null
         * or an unknown code returns null. The seven codes are distinct, so at most one constant
         * matches.
         */
        fun findByCode(code: String?) = entries.firstOrNull { it.code == code }
    }
}
