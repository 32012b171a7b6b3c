/*
 * Supplies DorvoTiaRepositoryImpl for Dagger by combining one remote dependency,
 * DorvotiaApiService, with two local DAOs, BoardingPassDao and DorvoTiaBagTagDao. ScopeMetadata
 * marks the target Singleton, so the component keeps one instance, while this factory builds a new
 * one on each get. BoardingPassRepositoryImpl_Factory also injects BoardingPassDao, so both
 * repositories receive that DAO type.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.local.dao.DorvoTiaBagTagDao;
import com.ixtabex.data.local.dao.BoardingPassDao;
import com.ixtabex.data.remote.api.DorvotiaApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link DorvoTiaRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DorvoTiaRepositoryImpl_Factory implements Factory<DorvoTiaRepositoryImpl> {
    private final Provider<DorvotiaApiService> dorvotiaApiServiceProvider;

    private final Provider<BoardingPassDao> boardingPassDaoProvider;

    private final Provider<DorvoTiaBagTagDao> dorvoTiaBagTagDaoProvider;

    public DorvoTiaRepositoryImpl_Factory(Provider<DorvotiaApiService> dorvotiaApiServiceProvider,
      Provider<BoardingPassDao> boardingPassDaoProvider,
      Provider<DorvoTiaBagTagDao> dorvoTiaBagTagDaoProvider) {
        this.dorvotiaApiServiceProvider = dorvotiaApiServiceProvider;
        this.boardingPassDaoProvider = boardingPassDaoProvider;
        this.dorvoTiaBagTagDaoProvider = dorvoTiaBagTagDaoProvider;
    }

    @Override
    public DorvoTiaRepositoryImpl get() {
        // The providers are queried in argument order: API service, boarding pass DAO, then bag
        // tag DAO.
        return newInstance(dorvotiaApiServiceProvider.get(), boardingPassDaoProvider.get(), dorvoTiaBagTagDaoProvider.get());
    }

    public static DorvoTiaRepositoryImpl_Factory create(
            Provider<DorvotiaApiService> dorvotiaApiServiceProvider,
          Provider<BoardingPassDao> boardingPassDaoProvider,
          Provider<DorvoTiaBagTagDao> dorvoTiaBagTagDaoProvider) {
        return new DorvoTiaRepositoryImpl_Factory(dorvotiaApiServiceProvider, boardingPassDaoProvider, dorvoTiaBagTagDaoProvider);
    }

    /**
     * The order must match the target constructor. The two DAO parameters have different types, so
     * swapping them would fail to compile.
     */
    public static DorvoTiaRepositoryImpl newInstance(DorvotiaApiService dorvotiaApiService,
          BoardingPassDao boardingPassDao, DorvoTiaBagTagDao dorvoTiaBagTagDao) {
        return new DorvoTiaRepositoryImpl(dorvotiaApiService, boardingPassDao, dorvoTiaBagTagDao);
    }
}
