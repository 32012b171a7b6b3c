package com.ixtabex.di;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;
import com.ixtabex.data.local.dao.CountryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope means one DAO per component, drawn from the shared database wrapper.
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
public final class DatabaseDaoModule_ProvideCountryDaoFactory implements Factory<CountryDao> {
  private final Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider;

  public DatabaseDaoModule_ProvideCountryDaoFactory(
      Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider) {
    this.databaseWrapperProvider = databaseWrapperProvider;
  }

  @Override
  public CountryDao get() {
    // Each call pulls the wrapper from its provider; no caching happens in this factory.
    return provideCountryDao(databaseWrapperProvider.get());
  }

  public static DatabaseDaoModule_ProvideCountryDaoFactory create(
      Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider) {
    return new DatabaseDaoModule_ProvideCountryDaoFactory(databaseWrapperProvider);
  }

  public static CountryDao provideCountryDao(IxtabexDatabaseRoomWrapper databaseWrapper) {
    // A null DAO from the module raises an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideCountryDao(databaseWrapper));
  }
}
