/*
 * Parcelable email request bundling the creation time and language strings with the header and
 * content objects.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendEmailDto(
    val createDateTime: String,
    val language: String,
    val header: EmailHeaderDto,
    val content: EmailContentDto
) : Parcelable
