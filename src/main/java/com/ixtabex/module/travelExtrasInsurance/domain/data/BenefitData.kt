/*
 * Benefit row data: Spanned text with a text style, font asset path and icon, each given a default
 * that callers may override.
 */
package com.ixtabex.module.travelExtrasInsurance.domain.data

import android.text.Spanned
import com.ixtabex.mobile.R

data class BenefitData(val text: Spanned,
                       val textStyle : Int = R.style.T7_Light_LightGrey,
                       val fontPath : String = "fonts/diodrum_regular.otf",
                       val icon: Int = R.drawable.ic_check_bold)
