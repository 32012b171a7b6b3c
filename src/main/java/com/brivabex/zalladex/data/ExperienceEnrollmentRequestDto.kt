/*
 * Gson request body asking to enroll a participation key into an experience.
 */
package com.brivabex.zalladex.data

import com.google.gson.annotations.SerializedName

internal data class ExperienceEnrollmentRequestDto(
    @SerializedName("experience_id")
    val experienceId: String,
    @SerializedName("participation_key")
    val participationKey: String
)
