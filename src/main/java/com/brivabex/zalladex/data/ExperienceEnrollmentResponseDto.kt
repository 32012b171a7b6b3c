/*
 * Gson reply to an enrollment request; variant may be null, read by toEnrollmentVariant.
 */
package com.brivabex.zalladex.data

import com.google.gson.annotations.SerializedName

internal data class ExperienceEnrollmentResponseDto(
    @SerializedName("enrolled")
    val isEnrolled: Boolean,
    @SerializedName("variant")
    val variant: String?
)
