/*
 * Maps an enrollment reply to an EnrollmentStatus.
 */
package com.brivabex.zalladex.data

import com.brivabex.zalladex.api.EnrollmentStatus

internal fun ExperienceEnrollmentResponseDto.toEnrollmentVariant() =
    when {
        // Not enrolled wins over any variant; variants compare case-sensitively, so "A" or null
        // falls to NOT_ENROLLED.
        !isEnrolled -> EnrollmentStatus.NOT_ENROLLED
        variant == "a" -> EnrollmentStatus.VERSION_A
        variant == "b" -> EnrollmentStatus.VERSION_B
        else -> EnrollmentStatus.NOT_ENROLLED
    }
