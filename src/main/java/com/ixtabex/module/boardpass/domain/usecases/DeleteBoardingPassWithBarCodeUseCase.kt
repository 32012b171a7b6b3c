/*
 * Contract for deleting a stored boarding pass by its bar code.
 */
package com.ixtabex.module.boardpass.domain.usecases

interface DeleteBoardingPassWithBarCodeUseCase {
    suspend operator fun invoke(code: String)
}
