/*
 * Sets the window to full brightness, or to -1, which returns control to the user's brightness
 * setting.
 */
package com.ixtabex.module.common.utils

import android.app.Activity

fun Activity.refreshBrightnessLevel(bright: Boolean = false) {
    window.attributes = window.attributes.apply {
        screenBrightness = if (bright) 1F else -1F
    }
}
