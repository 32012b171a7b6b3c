package com.ixtabex.core.viewmodel

import androidx.annotation.t0_2

/**
 * Holds a string resource id plus format arguments, so the text is resolved later against a
 * context.
 */
class LocalizedText(
    @t0_2 val resId: Int,
    vararg val arguments: Any,
)
