/*
 * Holds a plurals resource id together with its format arguments.
 */
package com.ixtabex.core.viewmodel

import androidx.annotation.PluralsRes

class LocalizedText(
    @PluralsRes val resId: Int,
    vararg val arguments: Any,
)
