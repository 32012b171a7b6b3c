/*
 * getProperReactEntryFlowActivity always returns null, so callers never receive an Intent.
 */
package com.ixtabex.module.rn

import android.content.Context
import android.content.Intent

class ReactRouter {

    fun getProperReactEntryFlowActivity(context: Context): Intent? {
        return null
    }
}
