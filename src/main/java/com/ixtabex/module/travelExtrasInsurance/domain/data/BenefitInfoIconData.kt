/*
 * Same shape as BenefitData, but its defaults use the semibold font asset, a different text style
 * and the info circle icon.
 */
package com.ixtabex.module.travelExtrasInsurance.domain.data

import android.text.Spanned
import com.ixtabex.mobile.R

data class BenefitInfoIconData(val text: Spanned,
                               val textStyle : Int = R.style.T7_Bold_Black,
                               val fontPath : String = "fonts/diodrum_semibold.otf",
                               val icon: Int = R.drawable.ic_info_circle)
