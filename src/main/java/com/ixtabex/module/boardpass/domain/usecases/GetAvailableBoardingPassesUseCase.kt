/*
 * Contract that streams available boarding passes as presentation models wrapped in Resource, via
 * a Flow.
 */
package com.ixtabex.module.boardpass.domain.usecases

import com.ixtabex.module.boardpass.presentation.model.BoardingPassView
import com.ixtabex.module.common.Resource
import kotlinx.coroutines.flow.Flow

interface GetAvailableBoardingPassesUseCase {
    operator fun invoke(): Flow<Resource<List<BoardingPassView>>>
}
