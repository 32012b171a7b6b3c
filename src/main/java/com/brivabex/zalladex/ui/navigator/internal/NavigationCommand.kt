/*
 * Sealed Parcelable root for navigation commands; CONFIG_KEY is ActivityNavigateCommand's default
 * config name.
 */
package com.brivabex.zalladex.ui.navigator.internal

import android.os.Parcelable

internal sealed class NavigationCommand : Parcelable {
    companion object {
        const val CONFIG_KEY = "config"
    }
}
