package com.ixtabex.di;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;
import com.ixtabex.data.local.dao.RecentSearchDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped DAO built over the shared database wrapper.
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
public final class DatabaseDaoModule_ProvideRecentSearchDaoFactory implements Factory<RecentSearchDao> {
  private final Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider;

  public DatabaseDaoModule_ProvideRecentSearchDaoFactory(
      Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider) {
    this.databaseWrapperProvider = databaseWrapperProvider;
  }

  @Override
  public RecentSearchDao get() {
    // The wrapper is resolved on each call; repeat calls reuse it only through the wrapper's own
    // scope.
    return provideRecentSearchDao(databaseWrapperProvider.get());
  }

  public static DatabaseDaoModule_ProvideRecentSearchDaoFactory create(
      Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider) {
    return new DatabaseDaoModule_ProvideRecentSearchDaoFactory(databaseWrapperProvider);
  }

  public static RecentSearchDao provideRecentSearchDao(IxtabexDatabaseRoomWrapper databaseWrapper) {
    // Throws instead of injecting a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideRecentSearchDao(databaseWrapper));
  }
}
