/*
 * Forwards an UpdateCarHireRequest to the repository's suspending sendSelectedCarHire, returning
 * nothing and letting any failure reach the caller.
 */
package com.ixtabex.module.carhire.domain.usecases

import com.ixtabex.module.carhire.domain.repository.CarHireRepository
import com.ixtabex.network.model.UpdateCarHireRequest
import javax.inject.Inject

class UpdateCarHireUseCase @Inject constructor(private val repository: CarHireRepository) {

    suspend operator fun invoke(
            request: UpdateCarHireRequest
    ) {
        repository.sendSelectedCarHire(request)
    }
}
