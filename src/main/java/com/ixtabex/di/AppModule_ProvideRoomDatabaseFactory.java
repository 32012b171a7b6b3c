package com.ixtabex.di;

import android.content.Context;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The one Room wrapper that all the DAO factories depend on. Using the application Context keeps
 * it from holding an Activity for the life of the singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideRoomDatabaseFactory implements Factory<IxtabexDatabaseRoomWrapper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IxtabexDatabaseRoomWrapper get() {
    return provideRoomDatabase(contextProvider.get());
  }

  public static AppModule_ProvideRoomDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideRoomDatabaseFactory(contextProvider);
  }

  /**
   * A null database wrapper throws here through Preconditions.f.
   */
  public static IxtabexDatabaseRoomWrapper provideRoomDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRoomDatabase(context));
  }
}
