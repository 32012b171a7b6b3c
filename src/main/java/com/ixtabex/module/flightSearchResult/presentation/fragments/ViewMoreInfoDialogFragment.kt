package com.ixtabex.module.flightSearchResult.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ixtabex.designsystem.atom.CloseButton
import com.ixtabex.designsystem.molecule.ViewMoreWebView
import com.ixtabex.mobile.R

/**
 * Fullscreen dialog displaying web content from a provided URL.
 *
 * The dialog hosts a Jetpack Compose UI containing a close button and a [ViewMoreWebView].
 */
class ViewMoreInfoDialogFragment : DialogFragment() {

    /**
     * Creates the Compose view for the dialog.
     *
     * Reads the [ARG_URL] argument and passes it to [ViewMoreWebView] for display.
     *
     * @param inflater Layout inflater.
     * @param container Optional parent view; may be null.
     * @param savedInstanceState Saved state for re-creation; may be null.
     * @return Root view hosting the composable content.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments fall back to the placeholder page instead of failing, so a dialog
        // built without newInstance still shows content.
        val url = arguments?.getString(ARG_URL) ?: DEFAULT_URL
        return ComposeView(requireContext()).apply {
            setContent {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The close button sits above the web view in a top-aligned column, so it
                    // stays visible.
                    CloseButton(
                        onClose = {
                            dismiss()
                        }
                    )
                    ViewMoreWebView(
                        url = url
                    )
                }
            }
        }
    }

    /**
     * Expands the dialog window to match parent width and height when presented.
     */
    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window exists only after it is shown; setting it
        // earlier would have no window to size.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Provides the theme used for this dialog.
     *
     * @return The resource id of the theme.
     */
    override fun getTheme(): Int {
        // The dialog is styled by this theme rather than the default dialog theme.
        return R.style.ViewMoreDialogTheme
    }

    companion object {
        private const val ARG_URL = "url"
        private const val DEFAULT_URL = "https://www.example.com"

        /**
         * Factory method to create a [ViewMoreInfoDialogFragment] bound to a [url].
         *
         * @param url The web page URL to display inside the dialog.
         * @return A configured dialog instance.
         */
        fun newInstance(url: String) = ViewMoreInfoDialogFragment().apply {
            // Stored in arguments so the URL survives the fragment being recreated, for example
            // after a configuration change.
            arguments = bundleOf(ARG_URL to url)
        }
    }
}
