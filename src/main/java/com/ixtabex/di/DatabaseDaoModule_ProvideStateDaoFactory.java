package com.ixtabex.di;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;
import com.ixtabex.data.local.dao.StateDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped DAO over the shared database wrapper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseDaoModule_ProvideStateDaoFactory implements Factory<StateDao> {
  private final Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider;

  public DatabaseDaoModule_ProvideStateDaoFactory(
      Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider) {
    this.databaseWrapperProvider = databaseWrapperProvider;
  }

  @Override
  public StateDao get() {
    // The wrapper is pulled from its provider on each call.
    return provideStateDao(databaseWrapperProvider.get());
  }

  public static DatabaseDaoModule_ProvideStateDaoFactory create(
      Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider) {
    return new DatabaseDaoModule_ProvideStateDaoFactory(databaseWrapperProvider);
  }

  public static StateDao provideStateDao(IxtabexDatabaseRoomWrapper databaseWrapper) {
    // A null DAO from the module raises an exception.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideStateDao(databaseWrapper));
  }
}
