/*
 * Implements the delete contract by passing the bar code straight to the repository; the Hilt
 * module binds this class to the interface.
 */
package com.ixtabex.module.boardpass.domain.usecases

import com.ixtabex.module.boardpass.domain.repositories.BoardingPassRepository
import javax.inject.Inject

class DeleteBoardingPassWithBarCodeUseCaseImpl @Inject constructor(
    private val boardingPassRepository: BoardingPassRepository
) : DeleteBoardingPassWithBarCodeUseCase {

    override suspend fun invoke(code: String) {
        boardingPassRepository.deleteWithBarCode(code)
    }
}
