package com.ixtabex.di;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;
import com.ixtabex.data.local.dao.CoordinatesDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The DAO is singleton-scoped, so the component caches the first result for its lifetime.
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
public final class DatabaseDaoModule_ProvideCoordinatesDaoFactory implements Factory<CoordinatesDao> {
  private final Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider;

  public DatabaseDaoModule_ProvideCoordinatesDaoFactory(
      Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider) {
    this.databaseWrapperProvider = databaseWrapperProvider;
  }

  @Override
  public CoordinatesDao get() {
    // The database wrapper is fetched on each call; the caching comes from the singleton scope,
    // not from this method.
    return provideCoordinatesDao(databaseWrapperProvider.get());
  }

  public static DatabaseDaoModule_ProvideCoordinatesDaoFactory create(
      Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider) {
    return new DatabaseDaoModule_ProvideCoordinatesDaoFactory(databaseWrapperProvider);
  }

  public static CoordinatesDao provideCoordinatesDao(IxtabexDatabaseRoomWrapper databaseWrapper) {
    // Throws when the module returns null rather than passing a null DAO to dependents.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideCoordinatesDao(databaseWrapper));
  }
}
