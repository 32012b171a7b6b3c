/*
 * Parcelable boarding-pass remark with its index; both fields default to null.
 */
package com.ixtabex.core.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoardingPassFreeText(val index: Int? = null, val remark: String? = null) : Parcelable
