package com.ixtabex.di;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;
import com.ixtabex.data.local.dao.BusinessFareDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped. The DAO shares the single Room wrapper with the other DAOs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseDaoModule_ProvideBusinessFareDaoFactory implements Factory<BusinessFareDao> {
  private final Provider<IxtabexDatabaseRoomWrapper> wrapperProvider;

  public DatabaseDaoModule_ProvideBusinessFareDaoFactory(Provider<IxtabexDatabaseRoomWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public BusinessFareDao get() {
    return provideBusinessFareDao(wrapperProvider.get());
  }

  public static DatabaseDaoModule_ProvideBusinessFareDaoFactory create(
      Provider<IxtabexDatabaseRoomWrapper> wrapperProvider) {
    return new DatabaseDaoModule_ProvideBusinessFareDaoFactory(wrapperProvider);
  }

  /**
   * A null DAO from the module throws through Preconditions.f.
   */
  public static BusinessFareDao provideBusinessFareDao(IxtabexDatabaseRoomWrapper wrapper) {
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideBusinessFareDao(wrapper));
  }
}
