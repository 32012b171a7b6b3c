/*
 * Shows terms content either as a web page or as plain text, chosen by whether the arguments carry
 * a non-empty URL. One create factory stores a URL, title resource and screen name; the other
 * stores a title string, text and a bigger-font flag. onCreateView reads the arguments, inflates
 * the binding and sets up only the matching view, back presses walk the web history in URL mode,
 * and onResume sets the title from the string if present, otherwise from the resource id.
 */
package com.ixtabex.core.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.core.view.custom.PDFFriendlyWebView
import com.ixtabex.databinding.TermAndConditionalBinding
import com.ixtabex.home.utils.onetrust.OneTrustManager
import constants.TermsConstants

class TermsAndConditionsFragment : BaseIxtaBexFragment() {

    private var title: String? = null
    private var url: String? = null
    private var titleResourceId = 0

    private var _binding: TermAndConditionalBinding? = null

    private var screenName: Int = 0

    private var text: CharSequence? = null
    private var biggerFontNeeded: Boolean = false
    val BIGGER_FONT_SIZE: Int = 44


    /**
     * Reads the keys written by the create factories; title_text is read only when no title
     * resource id was given, and webText only when no URL is present, so URL mode wins if both
     * exist.
     */
    private fun initFromBundle(arguments: Bundle) {
        url = arguments.getString("webLink")
        screenName = arguments.getInt("screenName", 0)
        titleResourceId = arguments.getInt("title", 0)
        biggerFontNeeded =
                arguments.getBoolean("bigger_font", false)
        if (titleResourceId == 0) {
            title = arguments.getString("title_text")
        }
        if (!isInUrl()) {
            text =
                    arguments.getCharSequence("webText")
        }
    }

    private fun initTextViewContent(tvContent: TextView) {
        tvContent.visibility = View.VISIBLE
        tvContent.text = text
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewContent(webView: PDFFriendlyWebView) {
        with(webView) {
            visibility = View.VISIBLE

            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            settings.builtInZoomControls = true
            // Zoom buttons stay hidden for the one excluded URL, while builtInZoomControls keeps
            // gesture zoom on.
            settings.displayZoomControls = this@TermsAndConditionsFragment.url != TermsConstants.ZOOM_CONTROLS_EXCLUDED_URL
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)

            webChromeClient = object : WebChromeClient() {
                // A page opening a new window gets a fresh WebView passed back through the
                // transport message; its loads go to UrlOpeningWebViewClient, which hands them to
                // an external app instead of showing them here.
                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message
                ): Boolean {
                    val newWebView = WebView(view.context)
                    (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
                    resultMsg.sendToTarget()

                    newWebView.webViewClient = UrlOpeningWebViewClient(this@TermsAndConditionsFragment)

                    return true
                }
            }
            // The larger font applies only when the bigger_font argument was true.
            if (biggerFontNeeded) {
                settings.defaultFontSize = BIGGER_FONT_SIZE
            }
            setInitialScale(1)
            setActivity(requireActivity())
            // url is non-empty here because this method runs only when isInUrl is true; it passes
            // through OneTrustManager.appendOTContents before loading.
            loadUrl(OneTrustManager.appendOTContents(this@TermsAndConditionsFragment.url!!))
            clearCache(true)
        }
    }

    private fun isInUrl(): Boolean = !(url.isNullOrEmpty())

    override fun getScreenName(): Int {
        return screenName
    }

    /**
     * Intercepts back only while the web view has history; in text mode nothing is loaded, so this
     * returns false.
     */
    override fun isBackIntercepted(): Boolean {
        return _binding?.webview?.canGoBack() ?: false
    }

    /**
     * In URL mode the press moves back in web history; otherwise the base class handles it.
     */
    override fun onBackPressed() {
        if (isInUrl()){
            _binding?.webview?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val arguments = arguments
        if (arguments != null) {
            initFromBundle(arguments)
        }
        _binding = TermAndConditionalBinding.inflate(inflater, container, false)

        if (isInUrl()) {
            _binding?.webview?.apply {
                initWebViewContent(this)
            }
        } else {
            _binding?.content?.apply {
                initTextViewContent(this)
            }
        }
        // The binding was just inflated so it is non-null; onDestroyView clears it so the view is
        // not held after destruction.
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        actionBarController.disableDrawer()
        if (title != null) {
            actionBarController.setTitle(title)
        } else {
            actionBarController.setTitle(titleResourceId)
        }
    }

    companion object {

        @JvmStatic
        fun create(
            selectedUrl: String,
            screenTitle: Int,
            screenName: Int
        ): TermsAndConditionsFragment {
            return TermsAndConditionsFragment().apply {
                arguments = Bundle().apply {
                    putString("webLink", selectedUrl)
                    putInt("title", screenTitle)

                    // 0 and -1 are not stored, so getScreenName then returns the default 0 read in
                    // initFromBundle.
                    screenName.takeIf { it != 0 && it != -1 }?.let {
                        putInt("screenName", it)
                    }
                }
            }
        }

        @JvmStatic
        fun create(
            title: String,
            text: CharSequence,
            isBiggerFontNeeded: Boolean
        ): TermsAndConditionsFragment {
            return TermsAndConditionsFragment().apply {
                arguments = Bundle().apply {
                    putString("title_text", title)
                    putCharSequence("webText", text)
                    putBoolean("bigger_font", isBiggerFontNeeded)
                }
            }
        }
    }
}
