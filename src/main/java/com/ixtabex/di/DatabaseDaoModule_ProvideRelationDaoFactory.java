package com.ixtabex.di;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;
import com.ixtabex.data.local.dao.RelationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped DAO drawn from the shared database wrapper.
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
public final class DatabaseDaoModule_ProvideRelationDaoFactory implements Factory<RelationDao> {
  private final Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider;

  public DatabaseDaoModule_ProvideRelationDaoFactory(
      Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider) {
    this.databaseWrapperProvider = databaseWrapperProvider;
  }

  @Override
  public RelationDao get() {
    // The wrapper comes from its provider on each call.
    return provideRelationDao(databaseWrapperProvider.get());
  }

  public static DatabaseDaoModule_ProvideRelationDaoFactory create(
      Provider<IxtabexDatabaseRoomWrapper> databaseWrapperProvider) {
    return new DatabaseDaoModule_ProvideRelationDaoFactory(databaseWrapperProvider);
  }

  public static RelationDao provideRelationDao(IxtabexDatabaseRoomWrapper databaseWrapper) {
    // Throws when the module yields null.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideRelationDao(databaseWrapper));
  }
}
