/*
 * Wraps loyalty repository calls for Avios price points in cold flows. Each flow emits Loading
 * first, then either Success with a list or Error with the caught exception.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.module.common.Resource
import com.ixtabex.network.base.SelectAviosRequest

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AviosUseCase @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository
) {

    fun getPoints(): Flow<Resource<List<PricePoint>>> = flow {
        emit(Resource.Loading)
        try {
            val points = loyaltyRepository.getAviosPoints()
            emit(Resource.Success(points))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }

    fun selectPoint(
        pricePoint: PricePoint,
        selected: Boolean,
        initialPoints: List<PricePoint>
    ): Flow<Resource<List<PricePoint>>> =
        flow {
            emit(Resource.Loading)
            try {
                val points = loyaltyRepository.selectAviosPoint(
                    SelectAviosRequest(
                        id = pricePoint.id!!,
                        select = selected
                    )
                )
                // When the repository returns null, the caller's initialPoints are emitted
                // unchanged as the successful list.
                val newList = points ?: initialPoints
                emit(Resource.Success(newList))
            } catch (e: Exception) {
                emit(Resource.Error(e))
            }
        }
}
