package com.ixtabex.data.repository

import android.graphics.Bitmap
import com.ixtabex.core.utils.generateAztecCode
import com.ixtabex.data.local.dao.BoardingPassDao
import com.ixtabex.data.local.dao.model.BoardingPassWithAirport
import com.ixtabex.di.IoDispatcher
import com.ixtabex.module.boardpass.domain.repositories.BoardingPassRepository
import com.ixtabex.module.common.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/**
 * Stored boarding passes from the Room table, and the Aztec image of a pass's bar code, both on
 * the IO dispatcher.
 */
class BoardingPassRepositoryImpl
@Inject
constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val boardingPassDao: BoardingPassDao
) : BoardingPassRepository {

    override fun getAvailable(): Flow<Resource<List<BoardingPassWithAirport>>> =
        boardingPassDao.loadAvailableBoardingPasses()
            .map<List<BoardingPassWithAirport>, Resource<List<BoardingPassWithAirport>>> { Resource.Success(it) }
            .onStart { emit(Resource.Loading) }
            .catch { emit(Resource.Error(it)) }
            .flowOn(ioDispatcher)

    override suspend fun createAztecCodeForBarCode(code: String, dim: Int): Bitmap =
        withContext(ioDispatcher) { generateAztecCode(code, dim) }

    override suspend fun deleteWithBarCode(code: String) =
        withContext(ioDispatcher) { boardingPassDao.deleteWithBarCode(code) }
}
