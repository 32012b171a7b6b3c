package com.ixtabex.di;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;
import com.ixtabex.data.local.dao.AirportDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped binding. The DAO is taken from the shared Room wrapper, so its lifetime follows
 * that wrapper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseDaoModule_ProvideAirportDaoFactory implements Factory<AirportDao> {
  private final Provider<IxtabexDatabaseRoomWrapper> wrapperProvider;

  public DatabaseDaoModule_ProvideAirportDaoFactory(Provider<IxtabexDatabaseRoomWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public AirportDao get() {
    return provideAirportDao(wrapperProvider.get());
  }

  public static DatabaseDaoModule_ProvideAirportDaoFactory create(Provider<IxtabexDatabaseRoomWrapper> wrapperProvider) {
    return new DatabaseDaoModule_ProvideAirportDaoFactory(wrapperProvider);
  }

  /**
   * Delegates to the DAO module. A null result is rejected by Preconditions.f.
   */
  public static AirportDao provideAirportDao(IxtabexDatabaseRoomWrapper wrapper) {
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideAirportDao(wrapper));
  }
}
