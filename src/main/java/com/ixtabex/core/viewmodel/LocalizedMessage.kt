package com.ixtabex.core.viewmodel

import androidx.annotation.f1_2

/**
 * Same as the text holder but for a differently annotated resource id, resolved later with its
 * arguments.
 */
class LocalizedMessage(@f1_2 val resId: Int, vararg val arguments: Any)
