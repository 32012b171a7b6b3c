package com.ixtabex.di;

import com.ixtabex.data.local.datasource.BookAFlightDataSource;
import com.ixtabex.module.bookAFlight.domain.repository.BookAFlightRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher passed here is the IoDispatcher-qualified one. The repository receives no other
 * dispatcher, so work it dispatches runs there.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.IoDispatcher")
@DaggerGenerated
public final class RepositoryModule_ProvideBookAFlightRepositoryFactory implements Factory<BookAFlightRepository> {
  private final Provider<BookAFlightDataSource> bookAFlightDataSourceProvider;

  /**
   * The type alone cannot tell dispatchers apart; only the qualifier recorded above selects the IO
   * one.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The data source comes first and the dispatcher second. Swapping the two Providers would not
   * compile, because their types differ.
   */
  public RepositoryModule_ProvideBookAFlightRepositoryFactory(
      Provider<BookAFlightDataSource> bookAFlightDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.bookAFlightDataSourceProvider = bookAFlightDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BookAFlightRepository get() {
    // The data source is resolved before the dispatcher on each call. A new repository is built
    // every time, and singleton sharing comes from the component.
    return provideBookAFlightRepository(bookAFlightDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideBookAFlightRepositoryFactory create(
      Provider<BookAFlightDataSource> bookAFlightDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideBookAFlightRepositoryFactory(bookAFlightDataSourceProvider, ioDispatcherProvider);
  }

  /**
   * Static builder for callers that already hold both dependencies. The dispatcher they pass must
   * be the IO one to keep the same threading.
   */
  public static BookAFlightRepository provideBookAFlightRepository(
      BookAFlightDataSource bookAFlightDataSource, CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBookAFlightRepository(bookAFlightDataSource, ioDispatcher));
  }
}
