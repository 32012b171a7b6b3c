package com.ixtabex.module.boardpass.di

import com.ixtabex.data.repository.BoardingPassRepositoryImpl
import com.ixtabex.module.boardpass.domain.repositories.BoardingPassRepository
import com.ixtabex.module.boardpass.domain.usecases.DeleteBoardingPassWithBarCodeUseCase
import com.ixtabex.module.boardpass.domain.usecases.DeleteBoardingPassWithBarCodeUseCaseImpl
import com.ixtabex.module.boardpass.domain.usecases.GetAvailableBoardingPassesUseCase
import com.ixtabex.module.boardpass.domain.usecases.GetAvailableBoardingPassesUseCaseImpl
import dagger.Binds
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt bindings for the boarding pass feature, installed into the SingletonComponent component so every
 * injection of these interfaces in that scope resolves to the implementations below.
 */
@InstallIn(SingletonComponent::class)
@dagger.Module
interface Module {

    /**
     * Any class asking for BoardingPassRepository receives BoardingPassRepositoryImpl; it must
     * have an injectable constructor.
     */
    @Binds
    fun bindsBoardingPassRepository(boardingPassRepositoryImpl: BoardingPassRepositoryImpl): BoardingPassRepository

    /**
     * Maps the delete use case interface to its repository-backed implementation.
     */
    @Binds
    fun bindsDeleteBoardingPassUseCase(
        deleteBoardingPassUseCaseImpl: DeleteBoardingPassWithBarCodeUseCaseImpl
    ): DeleteBoardingPassWithBarCodeUseCase

    @Binds
    fun bindsGetAvailableBoardingPassesUseCase(
        getAvailableBoardingPassesUseCaseImpl: GetAvailableBoardingPassesUseCaseImpl
    ): GetAvailableBoardingPassesUseCase
}
