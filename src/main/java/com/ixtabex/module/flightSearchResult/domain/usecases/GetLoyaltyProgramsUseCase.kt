/*
 * Fetches loyalty programs and emits Loading, then Success with the array, so collectors see
 * Loading before any result.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases

import com.ixtabex.core.model.LoyaltyProgram
import com.ixtabex.module.common.Resource
import com.ixtabex.module.purchase.domain.LoyaltyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Use case to get loyalty programs.
 */
class GetLoyaltyProgramsUseCase @Inject constructor(private val repository: LoyaltyRepository) {
    operator fun invoke(): Flow<Resource<Array<LoyaltyProgram>>> = flow {
        emit(Resource.Loading)
        emit(Resource.Success(repository.getLoyaltyPrograms()))
    }.catch {
        emit(Resource.Error(it))
    }
}
