package com.brivabex.zalladex.data

import ra.c_2

/**
 * variant may be null when not enrolled.
 */
internal data class ExperienceEnrollmentResponseDto(
    @c_2("enrolled")
    val isEnrolled: Boolean,
    @c_2("variant")
    val variant: String?
)
