/*
 * Parcelable email body whose HTML content defaults to the plain text.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailContentDto(
    val textContent: String,
    val htmlcontent: String = textContent
) : Parcelable
