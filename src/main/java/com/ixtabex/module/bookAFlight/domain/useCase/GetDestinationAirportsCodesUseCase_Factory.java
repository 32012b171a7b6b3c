/*
 * Builds GetDestinationAirportsCodesUseCase instances: get() pulls a BookAFlightRepository from
 * the stored provider and passes it to the constructor through newInstance. create wraps a
 * provider in a new factory without resolving it, and newInstance serves callers that already hold
 * a repository.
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
public final class GetDestinationAirportsCodesUseCase_Factory implements Factory<GetDestinationAirportsCodesUseCase> {
  private final Provider<BookAFlightRepository> repositoryProvider;

  public GetDestinationAirportsCodesUseCase_Factory(
      Provider<BookAFlightRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDestinationAirportsCodesUseCase get() {
    // Resolves the provider on every call, so whether callers share a repository depends on how
    // that binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetDestinationAirportsCodesUseCase_Factory create(
      Provider<BookAFlightRepository> repositoryProvider) {
    return new GetDestinationAirportsCodesUseCase_Factory(repositoryProvider);
  }

  public static GetDestinationAirportsCodesUseCase newInstance(BookAFlightRepository repository) {
    return new GetDestinationAirportsCodesUseCase(repository);
  }
}
