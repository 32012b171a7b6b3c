package com.ixtabex.core.utils

import androidx.annotation.StringRes

/**
 * A screen whose name (a string resource) titles the action bar while it is shown.
 */
interface ActionBarTitled {

    @get:StringRes
    val screenName: Int
}
