package com.ixtabex.di;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;
import com.ixtabex.data.local.dao.DorvoTiaBagTagDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped. Every DAO comes from the one injected Room wrapper, so all DAOs share a single
 * database instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseDaoModule_ProvideDorvoTiaBagTagDaoFactory implements Factory<DorvoTiaBagTagDao> {
  private final Provider<IxtabexDatabaseRoomWrapper> wrapperProvider;

  /**
   * The wrapper is resolved lazily. Nothing touches the database until get() is called.
   */
  public DatabaseDaoModule_ProvideDorvoTiaBagTagDaoFactory(Provider<IxtabexDatabaseRoomWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public DorvoTiaBagTagDao get() {
    return provideDorvoTiaBagTagDao(wrapperProvider.get());
  }

  public static DatabaseDaoModule_ProvideDorvoTiaBagTagDaoFactory create(
      Provider<IxtabexDatabaseRoomWrapper> wrapperProvider) {
    return new DatabaseDaoModule_ProvideDorvoTiaBagTagDaoFactory(wrapperProvider);
  }

  /**
   * Delegates to the module. A null DAO fails here through Preconditions.f instead of being
   * injected.
   */
  public static DorvoTiaBagTagDao provideDorvoTiaBagTagDao(IxtabexDatabaseRoomWrapper wrapper) {
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideDorvoTiaBagTagDao(wrapper));
  }
}
