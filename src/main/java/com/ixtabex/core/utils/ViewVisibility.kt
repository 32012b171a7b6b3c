/*
 * An extension property that is true only when a view's visibility is VISIBLE.
 */
package com.ixtabex.core.utils

import android.view.View

val View.isVisible inline get() = visibility == View.VISIBLE
