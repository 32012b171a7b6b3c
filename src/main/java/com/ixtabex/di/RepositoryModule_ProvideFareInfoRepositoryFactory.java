package com.ixtabex.di;

import android.content.Context;

import com.ixtabex.module.flightSearchResult.domain.repository.FareInfoRepository;
import com.ixtabex.network.refactor.service.FlightService;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so a new repository is made on each injection. The Context must be the
 * application-qualified one, so the repository cannot hold an Activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideFareInfoRepositoryFactory implements Factory<FareInfoRepository> {
  private final Provider<FlightService> flightServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideFareInfoRepositoryFactory(Provider<FlightService> flightServiceProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.flightServiceProvider = flightServiceProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FareInfoRepository get() {
    // Providers are resolved in parameter order: flight service, then Gson, then Context.
    return provideFareInfoRepository(flightServiceProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideFareInfoRepositoryFactory create(Provider<FlightService> flightServiceProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideFareInfoRepositoryFactory(flightServiceProvider, gsonProvider, contextProvider);
  }

  /**
   * A null from the module throws through Preconditions.f.
   */
  public static FareInfoRepository provideFareInfoRepository(FlightService flightService,
      Gson gson, Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFareInfoRepository(flightService, gson, context));
  }
}
