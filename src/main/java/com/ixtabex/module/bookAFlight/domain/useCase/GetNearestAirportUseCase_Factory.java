/*
 * Supplies GetNearestAirportUseCase instances. The provider given to the constructor or to create
 * is held and queried in get(), and newInstance passes the resulting BookAFlightRepository to the
 * use case constructor.
 */
package com.ixtabex.module.bookAFlight.domain.useCase;

import com.ixtabex.module.bookAFlight.domain.repository.BookAFlightRepository;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetNearestAirportUseCase_Factory implements Factory<GetNearestAirportUseCase> {
  private final Provider<BookAFlightRepository> repositoryProvider;

  public GetNearestAirportUseCase_Factory(Provider<BookAFlightRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNearestAirportUseCase get() {
    // Each call makes a new use case object; this factory itself caches nothing.
    return newInstance(repositoryProvider.get());
  }

  public static GetNearestAirportUseCase_Factory create(
      Provider<BookAFlightRepository> repositoryProvider) {
    return new GetNearestAirportUseCase_Factory(repositoryProvider);
  }

  // Direct construction path that bypasses providers, for callers that already have a repository.
  public static GetNearestAirportUseCase newInstance(BookAFlightRepository repository) {
    return new GetNearestAirportUseCase(repository);
  }
}
