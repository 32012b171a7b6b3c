package com.ixtabex.module.boardpass.domain.usecases

import android.content.Context
import com.ixtabex.di.IoDispatcher
import com.ixtabex.mobile.R
import com.ixtabex.module.boardpass.domain.repositories.BoardingPassRepository
import com.ixtabex.module.boardpass.presentation.model.BoardingPassView
import com.ixtabex.module.boardpass.presentation.model.mappers.BoardingPassMapper.mapToPresentation
import com.ixtabex.module.common.Resource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetAvailableBoardingPassesUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val boardingPassRepository: BoardingPassRepository
) : GetAvailableBoardingPassesUseCase {

    /**
     * Maps every stored pass to its view and draws its Aztec code at the QR code size; loading and
     * errors pass through unchanged.
     */
    override fun invoke(): Flow<Resource<List<BoardingPassView>>> =
        boardingPassRepository.getAvailable().map { resource ->
            when (resource) {
                is Resource.Success -> {
                    val codeSize = context.resources.getDimensionPixelSize(R.dimen.qrcode_size)
                    Resource.Success(resource.data.orEmpty().map { boardingPass ->
                        boardingPass.mapToPresentation().apply {
                            qrCode = boardingPassRepository.createAztecCodeForBarCode(barCode, codeSize)
                        }
                    })
                }

                is Resource.Error -> resource
                Resource.Loading -> Resource.Loading
            }
        }.flowOn(ioDispatcher)
}
