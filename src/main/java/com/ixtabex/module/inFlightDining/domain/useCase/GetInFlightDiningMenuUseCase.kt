package com.ixtabex.module.inFlightDining.domain.useCase

import com.ixtabex.module.inFlightDining.domain.repository.InFlightDiningRepository
import javax.inject.Inject

/**
 * The file name of the current in-flight menu PDF.
 */
class GetInFlightDiningMenuUseCase @Inject constructor(
    private val repository: InFlightDiningRepository
) {
    operator fun invoke(): String = repository.getInFlightMenu()
}
