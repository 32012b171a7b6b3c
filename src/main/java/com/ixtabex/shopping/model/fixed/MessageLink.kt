/*
 * A parcelable link in which the date, text and url may each be null.
 */
package com.ixtabex.shopping.model.fixed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageLink(
    val date: String? = null,
    val text: String? = null,
    val url: String? = null
) : Parcelable
