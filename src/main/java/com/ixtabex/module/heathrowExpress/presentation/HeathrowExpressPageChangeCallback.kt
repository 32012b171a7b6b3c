package com.ixtabex.module.heathrowExpress.presentation

import androidx.viewpager2.widget.ViewPager2

/**
 * A swipe to another trip card makes that trip the one whose details the screen shows.
 */
internal class HeathrowExpressPageChangeCallback(
    private val fragment: HeathrowExpressFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.changeTripType(position)
    }
}
