/*
 * Returns the repository's age-information URL directly, with no flow or error wrapping.
 */
package com.ixtabex.module.carhire.domain.usecases

import com.ixtabex.module.carhire.domain.repository.CarHireRepository
import javax.inject.Inject

class GetAgeInfoLinkUseCase @Inject constructor(
    val carHireRepository: CarHireRepository
) {

    operator fun invoke(): String {
        return carHireRepository.getAgeInfoUrl()
    }
}
