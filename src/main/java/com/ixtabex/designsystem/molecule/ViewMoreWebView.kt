/*
 * Shows a web page in a full-width, horizontally padded WebView, plus a white box with a teal
 * spinner while a page loads. The WebViewClient callbacks write a remembered boolean, and
 * AnimatedVisibility reads it to fade the spinner box in or out. The factory loads the url when
 * the view is created, and update loads it again each time it runs.
 */
package com.ixtabex.designsystem.molecule

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ixtabex.mobile.R

/**
 * Shared by the fade-in and the fade-out, so both take half a second.
 */
private const val animationDurationMillis = 500

@Composable
fun ViewMoreWebView(
    modifier: Modifier = Modifier,
    url: String
) {
    // Shows the loading overlay while a page is being loaded
    val visible = remember { mutableStateOf(true) }
    AndroidView(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        factory = { context ->
            WebView(context).apply {
                // The callbacks write Compose state, which recomposes AnimatedVisibility below;
                // the state starts true, so the spinner shows before the first callback arrives.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // After this, the spinner box fades out over the 500 ms tween.
                        visible.value = false
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        // Runs for every new navigation, such as a tapped link, so the spinner
                        // returns.
                        visible.value = true
                    }
                }

                // MATCH_PARENT lets the WebView take whatever size the modifier gives the
                // AndroidView.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                loadUrl(url)
            }
        }, update = {
            it.loadUrl(url)
        }
    )
    // The box is a sibling of the AndroidView, so the caller's layout decides where it sits
    // relative to the page.
    AnimatedVisibility(
        visible = visible.value,
        enter = fadeIn(animationSpec = tween(animationDurationMillis)),
        exit = fadeOut(
            animationSpec = tween(
                animationDurationMillis
            )
        ),
        content = {
            Box(
                modifier = Modifier.fillMaxWidth().background(color = Color.White),
                contentAlignment = Alignment.Center,
                content = {
                    CircularProgressIndicator(color = colorResource(id = R.color.palette_teal))
                }
            )
        }
    )
}
