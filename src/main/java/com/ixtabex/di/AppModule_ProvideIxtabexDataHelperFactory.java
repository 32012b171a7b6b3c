package com.ixtabex.di;

import android.content.Context;

import com.ixtabex.search.database.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The method name says database, but the value bound is the SearchRepository from
 * provideIxtabexDataHelper. It needs the application Context, not an Activity.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideIxtabexDataHelperFactory implements Factory<SearchRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideIxtabexDataHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchRepository get() {
    return provideIxtabexDataHelper(contextProvider.get());
  }

  public static AppModule_ProvideIxtabexDataHelperFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideIxtabexDataHelperFactory(contextProvider);
  }

  /**
   * A null from the module fails here through Preconditions.f.
   */
  public static SearchRepository provideIxtabexDataHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIxtabexDataHelper(context));
  }
}
