package com.ixtabex.module.boardpass.domain.repositories

import android.graphics.Bitmap
import com.ixtabex.data.local.dao.model.BoardingPassWithAirport
import com.ixtabex.module.common.Resource
import kotlinx.coroutines.flow.Flow

interface BoardingPassRepository {

    /**
     * Emits the stored passes with their airports wrapped in Resource, so callers see loading and
     * error states as well as data.
     */
    fun getAvailable(): Flow<Resource<List<BoardingPassWithAirport>>>

    /**
     * Creates an Aztec code image for the given bar code string.
     */
    suspend fun createAztecCodeForBarCode(
        code: String,
        dim: Int
    ): Bitmap

    /**
     * Removes the stored pass whose bar code equals code.
     */
    suspend fun deleteWithBarCode(code: String)
}
