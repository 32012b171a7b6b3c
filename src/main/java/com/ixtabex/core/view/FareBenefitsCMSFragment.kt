/*
 * Shows a fare benefits comparison page in a zoomable web view that skips the cache. The longHaul
 * argument read in onCreate chooses between two constant URLs just before loading in onCreateView,
 * and onResume sets the title and disables the drawer.
 */
package com.ixtabex.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.core.view.custom.PDFFriendlyWebView
import com.ixtabex.mobile.R
import com.ixtabex.search.model.Constants

class FareBenefitsCMSFragment : BaseIxtaBexFragment() {

    var longHaul = false
    var url: String = Constants.COMPARE_FARE_BENEFITS_SH
    private lateinit var compareFareBenefitsView: PDFFriendlyWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle gives false; a bundle without the key keeps the current field
        // value.
        longHaul = arguments?.getBoolean("longHaul", longHaul) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fare_benefits_cms_layout, container, false)

        compareFareBenefitsView =
            rootView.findViewById<PDFFriendlyWebView>(R.id.compare_fare_benefits_webview).apply {
                setActivity(requireActivity())
                settings.javaScriptEnabled = true
                isHorizontalScrollBarEnabled = true
                isVerticalScrollBarEnabled = true
                settings.builtInZoomControls = true
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                // Requests the smallest initial scale, so with overview mode the page opens zoomed
                // out.
                setInitialScale(1)
                settings.setSupportZoom(true)
            }

        // url starts as the short-haul constant and changes only for long haul; this must run
        // before loadUrl below.
        if (longHaul) {
            url = Constants.COMPARE_FARE_BENEFITS_LH
        }

        compareFareBenefitsView.loadUrl(url)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        actionBarController.setTitle(R.string.fare_type_screen_title)
        actionBarController.disableDrawer()
    }

    override fun getScreenName() = R.string.BKNG_FareBenefits_Info
}
