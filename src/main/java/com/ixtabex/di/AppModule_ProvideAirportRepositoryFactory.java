package com.ixtabex.di;

import com.ixtabex.data.local.dao.AirportDao;
import com.ixtabex.module.airportSelection.domain.AirportRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher injected here is the IoDispatcher-qualified one. Unlike the other repositories,
 * this one is built by AppProviders, not RepositoryModule.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.IoDispatcher")
@DaggerGenerated
public final class AppModule_ProvideAirportRepositoryFactory implements Factory<AirportRepository> {
  private final Provider<AirportDao> airportDaoProvider;

  /**
   * A plain CoroutineDispatcher type. Only the qualifier restricts it to the IO binding.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * The DAO comes first, then the dispatcher. create() and the static method use the same order.
   */
  public AppModule_ProvideAirportRepositoryFactory(Provider<AirportDao> airportDaoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.airportDaoProvider = airportDaoProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public AirportRepository get() {
    // Resolves the DAO and then the dispatcher, building a new repository each time. Sharing comes
    // from the singleton scope.
    return provideAirportRepository(airportDaoProvider.get(), coroutineDispatcherProvider.get());
  }

  public static AppModule_ProvideAirportRepositoryFactory create(Provider<AirportDao> airportDaoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new AppModule_ProvideAirportRepositoryFactory(airportDaoProvider, coroutineDispatcherProvider);
  }

  /**
   * Static builder. Callers should pass the IO dispatcher to keep the same threading as injected
   * instances.
   */
  public static AirportRepository provideAirportRepository(AirportDao airportDao,
      CoroutineDispatcher coroutineDispatcher) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAirportRepository(airportDao, coroutineDispatcher));
  }
}
