package com.ixtabex.di;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;
import com.ixtabex.data.local.dao.BoxeverDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped. The DAO comes from the shared Room wrapper, so it follows that wrapper's
 * lifetime.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseDaoModule_ProvideBoxeverDaoFactory implements Factory<BoxeverDao> {
  private final Provider<IxtabexDatabaseRoomWrapper> wrapperProvider;

  public DatabaseDaoModule_ProvideBoxeverDaoFactory(Provider<IxtabexDatabaseRoomWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public BoxeverDao get() {
    return provideBoxeverDao(wrapperProvider.get());
  }

  public static DatabaseDaoModule_ProvideBoxeverDaoFactory create(Provider<IxtabexDatabaseRoomWrapper> wrapperProvider) {
    return new DatabaseDaoModule_ProvideBoxeverDaoFactory(wrapperProvider);
  }

  /**
   * Delegates to the DAO module, and Preconditions.f rejects a null result.
   */
  public static BoxeverDao provideBoxeverDao(IxtabexDatabaseRoomWrapper wrapper) {
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideBoxeverDao(wrapper));
  }
}
