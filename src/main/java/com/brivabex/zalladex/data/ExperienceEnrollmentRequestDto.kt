package com.brivabex.zalladex.data

import ra.c_2

/**
 * Request to enrol this client into one experiment.
 */
internal data class ExperienceEnrollmentRequestDto(
    @c_2("experience_id")
    val experienceId: String,
    @c_2("participation_key")
    val participationKey: String
)
