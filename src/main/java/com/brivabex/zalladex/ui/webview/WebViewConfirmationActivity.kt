package com.brivabex.zalladex.ui.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ixtabex.mobile.R

/**
 * WebViewConfirmationActivity: activity implementation to provide alternative behaviour for
 * confirmation, the confirmation page is loaded within a webview.
 *
 * The client will pass returnUrl to the activity, once a url with the same host and scheme
 * is loaded the activity is closed
 * */
class WebViewConfirmationActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra keys that callers must use when starting this activity.
         */
        const val CONFIRMATION_URL_KEY = "CONFIRMATION_URL_PARAM"

        const val RETURN_URL_KEY = "RETURN_URL_PARAM"
    }

    /**
     * Creates a return url client on demand
     * @param returnUrl: url to listen for and finish the webview itself
     * */
    private fun createReturnUrlClient(returnUrl: String): ReturnUrlWebViewClient {
        return ReturnUrlWebViewClient(returnUrl, this)
    }

    /**
     * Loads confirmation page
     * @param url: confirmation page url
     * @param returnUrl: url that should be followed finally, in another words
     *  that will be called after order confirmation on server
     * */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadConfirmationPage(url: String, returnUrl: String) {
        val webView = findViewById<WebView>(R.id.internalZallaDex_webView)

        val webSettings = webView.settings
        // JavaScript and DOM storage are turned on so the confirmation page can run its scripts
        // and keep state in the browser.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webView.isFocusable = true
        webView.isFocusableInTouchMode = true
        webView.webViewClient = createReturnUrlClient(returnUrl)
        webView.loadUrl(url)
    }


    /**
     * on create activity
     * @param savedInstanceState: previous state
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.internal_revolut_pay_webview_activity)
        val url = intent.extras?.getString(CONFIRMATION_URL_KEY)
        val returnUrl = intent.extras?.getString(RETURN_URL_KEY)
        // Without both extras there is nothing to load or listen for, so the screen closes at
        // once.
        if (url != null && returnUrl != null) {
            loadConfirmationPage(url, returnUrl)
        } else {
            finish()
        }
    }

    /**
     * Custom webview client that intercepts the return url and closes the activity
     * @param returnUrl: return url to intercept
     * @param activity: to be closed after intercepted events
     * */
    class ReturnUrlWebViewClient(private val returnUrl: String?, private val activity: WebViewConfirmationActivity) : WebViewClient() {

        /**
         * check that the uris have same hostnames and scheme
         * @param uri: uri to compare
         * @param returnUri: uri to compare with
         * */
        private fun isSameHostAndScheme(uri: Uri, returnUri: Uri): Boolean {
            return uri.host != null && uri.host == returnUri.host
                    && uri.scheme != null && uri.scheme == returnUri.scheme
        }

        /**
         * Handle if given url matches the return url and finish the activity
         * @param view: webview that redirect will be processed
         * @param url: url to be redirected
         * @return whether to finish activity or not
         * */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // With either value null nothing is intercepted and the WebView loads the url itself.
            if (returnUrl != null && url != null) {
                val returnUri = Uri.parse(returnUrl)
                val currentUri = Uri.parse(url)
                if (isSameHostAndScheme(returnUri, currentUri)) {
                    // the return url is reached, so the activity is closed
                    return activity.run {
                            finish()
                            true
                    }
                }
            }
            return false
        }
    }
}
