/*
 * Gives a dialog's window a white strip at the bottom and dark navigation-bar icons. It does this
 * by stacking an unfilled drawable under a white one that is pushed down by the display height.
 */
package com.ixtabex.module.bookAFlight.presentation.utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi

object ViewUtils {

    @RequiresApi(Build.VERSION_CODES.M)
    fun setWhiteNavigationBar(dialog: Dialog) {
        // If the dialog has no window yet, the call returns without changing anything.
        val window: Window = dialog.window ?: return
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val shadowDrawable = GradientDrawable()
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        backgroundDrawable.setColor(Color.WHITE)
        val layerDrawable = LayerDrawable(arrayOf<Drawable>(shadowDrawable, backgroundDrawable))
        // Layer 1 (white) starts dm.heightPixels below the top. For example, on a 1920 px tall
        // display only what lies past 1920 px is white, and above that the unfilled layer 0 shows.
        layerDrawable.setLayerInsetTop(1, dm.heightPixels)
        window.setBackgroundDrawable(layerDrawable)
        val decorView: View = window.decorView
        // OR-ing keeps the flags already on the decor view and only adds light-navigation-bar, so
        // the navigation icons are drawn dark against the white.
        var systemUiVisibility = decorView.systemUiVisibility
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        decorView.systemUiVisibility = systemUiVisibility
    }
}
