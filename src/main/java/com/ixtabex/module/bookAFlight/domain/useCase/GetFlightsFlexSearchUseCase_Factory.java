/*
 * Produces GetFlightsFlexSearchUseCase objects for the dependency graph. Each get() takes one
 * BookAFlightRepository from the held provider and constructs the use case with it via
 * newInstance. create only wraps the provider, deferring that lookup until get() runs.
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
public final class GetFlightsFlexSearchUseCase_Factory implements Factory<GetFlightsFlexSearchUseCase> {
  // Kept unresolved until get(), so building the factory does not yet require a repository.
  private final Provider<BookAFlightRepository> repositoryProvider;

  public GetFlightsFlexSearchUseCase_Factory(Provider<BookAFlightRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFlightsFlexSearchUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetFlightsFlexSearchUseCase_Factory create(
      Provider<BookAFlightRepository> repositoryProvider) {
    return new GetFlightsFlexSearchUseCase_Factory(repositoryProvider);
  }

  public static GetFlightsFlexSearchUseCase newInstance(BookAFlightRepository repository) {
    return new GetFlightsFlexSearchUseCase(repository);
  }
}
