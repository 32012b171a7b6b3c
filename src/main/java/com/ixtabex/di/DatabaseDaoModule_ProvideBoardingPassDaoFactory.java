package com.ixtabex.di;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;
import com.ixtabex.data.local.dao.BoardingPassDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped. The DAO shares the one Room wrapper with the other DAO factories.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseDaoModule_ProvideBoardingPassDaoFactory implements Factory<BoardingPassDao> {
  private final Provider<IxtabexDatabaseRoomWrapper> wrapperProvider;

  public DatabaseDaoModule_ProvideBoardingPassDaoFactory(Provider<IxtabexDatabaseRoomWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public BoardingPassDao get() {
    return provideBoardingPassDao(wrapperProvider.get());
  }

  public static DatabaseDaoModule_ProvideBoardingPassDaoFactory create(
      Provider<IxtabexDatabaseRoomWrapper> wrapperProvider) {
    return new DatabaseDaoModule_ProvideBoardingPassDaoFactory(wrapperProvider);
  }

  /**
   * A null DAO from the module is rejected through Preconditions.f.
   */
  public static BoardingPassDao provideBoardingPassDao(IxtabexDatabaseRoomWrapper wrapper) {
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideBoardingPassDao(wrapper));
  }
}
