/*
 * Creates BoardingPassRepositoryImpl objects for Dagger from a CoroutineDispatcher provider and a
 * BoardingPassDao provider. The QualifierMetadata entry records that the IoDispatcher qualifier is
 * used among the target's injected parameters. The component, not this class, picks the bindings
 * that match it.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.local.dao.BoardingPassDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A creation functor for {@link BoardingPassRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata("com.ixtabex.di.IoDispatcher")
@ScopeMetadata
public final class BoardingPassRepositoryImpl_Factory
        implements Factory<BoardingPassRepositoryImpl> {
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    private final Provider<BoardingPassDao> boardingPassDaoProvider;

    public BoardingPassRepositoryImpl_Factory(
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<BoardingPassDao> boardingPassDaoProvider) {
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.boardingPassDaoProvider = boardingPassDaoProvider;
    }

    @Override
    public BoardingPassRepositoryImpl get() {
        // The dispatcher is resolved before the DAO, following argument order, and each call
        // yields a new repository.
        return newInstance(ioDispatcherProvider.get(), boardingPassDaoProvider.get());
    }

    public static BoardingPassRepositoryImpl_Factory create(
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<BoardingPassDao> boardingPassDaoProvider) {
        return new BoardingPassRepositoryImpl_Factory(ioDispatcherProvider, boardingPassDaoProvider);
    }

    /**
     * The parameter order, dispatcher first and then DAO, mirrors the BoardingPassRepositoryImpl
     * constructor.
     */
    public static BoardingPassRepositoryImpl newInstance(
            CoroutineDispatcher ioDispatcher, BoardingPassDao boardingPassDao) {
        return new BoardingPassRepositoryImpl(ioDispatcher, boardingPassDao);
    }
}
