/*
 * Sealed Parcelable root for navigation destinations such as ExplicitActivityDestination.
 */
package com.brivabex.zalladex.ui.navigator.internal

import android.os.Parcelable

internal sealed class NavigationDestination : Parcelable
