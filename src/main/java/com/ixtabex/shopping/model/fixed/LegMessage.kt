/*
 * A parcelable message with optional severity, code, details and link, and a non-null title.
 */
package com.ixtabex.shopping.model.fixed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegMessage(
    val severity: String? = null,
    val code: String? = null,
    val link: MessageLink? = null,
    val details: String? = null,
    val title: String = ""
) : Parcelable {

    /**
     * copy() alone would share the same MessageLink, so the link is copied as well.
     */
    fun copyDeep(): LegMessage = copy(link = link?.copy())
}
