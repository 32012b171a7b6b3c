/*
 * Holds a string resource id together with its format arguments.
 */
package com.ixtabex.core.viewmodel

import androidx.annotation.StringRes

class LocalizedMessage(@StringRes val resId: Int, vararg val arguments: Any)
