package com.ixtabex.di;

import com.ixtabex.data.local.dao.DorvoTiaBagTagDao;
import com.ixtabex.data.local.dao.BoardingPassDao;
import com.ixtabex.data.remote.api.DorvotiaApiService;
import com.ixtabex.module.dorvotia.domain.repository.DorvoTiaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped and unqualified, so each injection may build a new DorvoTiaRepository from the three
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDorvoTiaRepositoryFactory implements Factory<DorvoTiaRepository> {
  /**
   * The three providers are resolved lazily and independently, once per get() call, in the order
   * they are declared.
   */
  private final Provider<DorvotiaApiService> dorvotiaApiServiceProvider;

  private final Provider<BoardingPassDao> boardingPassDaoProvider;

  private final Provider<DorvoTiaBagTagDao> dorvoTiaBagTagDaoProvider;

  /**
   * Constructor argument order is API service, boarding pass DAO, bag tag DAO. create() and
   * generated callers must use the same order, because nothing else tells the three Provider types
   * apart at a call site.
   */
  public RepositoryModule_ProvideDorvoTiaRepositoryFactory(Provider<DorvotiaApiService> dorvotiaApiServiceProvider,
                                  Provider<BoardingPassDao> boardingPassDaoProvider,
                                  Provider<DorvoTiaBagTagDao> dorvoTiaBagTagDaoProvider) {
    this.dorvotiaApiServiceProvider = dorvotiaApiServiceProvider;
    this.boardingPassDaoProvider = boardingPassDaoProvider;
    this.dorvoTiaBagTagDaoProvider = dorvoTiaBagTagDaoProvider;
  }

  @Override
  public DorvoTiaRepository get() {
    // Each get() pulls the API service first, then the boarding pass DAO, then the bag tag DAO. A
    // failure in an earlier provider stops the later ones from being resolved.
    return provideDorvoTiaRepository(dorvotiaApiServiceProvider.get(), boardingPassDaoProvider.get(), dorvoTiaBagTagDaoProvider.get());
  }

  public static RepositoryModule_ProvideDorvoTiaRepositoryFactory create(Provider<DorvotiaApiService> dorvotiaApiServiceProvider,
                                               Provider<BoardingPassDao> boardingPassDaoProvider,
                                               Provider<DorvoTiaBagTagDao> dorvoTiaBagTagDaoProvider) {
    return new RepositoryModule_ProvideDorvoTiaRepositoryFactory(dorvotiaApiServiceProvider, boardingPassDaoProvider, dorvoTiaBagTagDaoProvider);
  }

  /**
   * Static form for callers that already hold the three dependencies. The argument order matches
   * the module method it forwards to.
   */
  public static DorvoTiaRepository provideDorvoTiaRepository(DorvotiaApiService dorvotiaApiService,
                                                          BoardingPassDao boardingPassDao, DorvoTiaBagTagDao dorvoTiaBagTagDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDorvoTiaRepository(dorvotiaApiService, boardingPassDao, dorvoTiaBagTagDao));
  }
}
