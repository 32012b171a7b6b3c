/*
 * Sends each non-empty URL a WebView tries to load to an external app through an ACTION_VIEW
 * intent from the given fragment, and stops the WebView from loading it.
 */
package com.ixtabex.core.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlOpeningWebViewClient(private val fragment: TermsAndConditionsFragment) : WebViewClient() {

    /**
     * Converts the request URL to a string and uses the string overload, so both paths behave the
     * same.
     */
    @SuppressLint("NewApi")
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = shouldOverrideUrlLoading(view, request.url.toString())

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.isNotEmpty()) {
            with(Intent(Intent.ACTION_VIEW)) {
                data = Uri.parse(url)
                // Ignored when no app on the device can handle the URI.
                try {
                    fragment.startActivity(this)
                } catch (e: ActivityNotFoundException) {
                }
            }
            return true
        }
        // An empty URL is left for the WebView to handle.
        return false
    }
}
