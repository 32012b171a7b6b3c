/*
 * Supplies GetInFlightDiningMenuUseCase instances to Dagger: get takes an InFlightDiningRepository
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.ixtabex.module.inFlightDining.domain.useCase;

import com.ixtabex.module.inFlightDining.domain.repository.InFlightDiningRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetInFlightDiningMenuUseCase_Factory implements Factory<GetInFlightDiningMenuUseCase> {
  private final Provider<InFlightDiningRepository> repositoryProvider;

  public GetInFlightDiningMenuUseCase_Factory(Provider<InFlightDiningRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInFlightDiningMenuUseCase get() {
    // Each call resolves the provider again and builds a new use case, so any sharing of the
    // repository comes from that provider's own scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetInFlightDiningMenuUseCase_Factory create(
      Provider<InFlightDiningRepository> repositoryProvider) {
    return new GetInFlightDiningMenuUseCase_Factory(repositoryProvider);
  }

  /**
   * Static so callers already holding a repository can construct the use case without a factory.
   */
  public static GetInFlightDiningMenuUseCase newInstance(InFlightDiningRepository repository) {
    return new GetInFlightDiningMenuUseCase(repository);
  }
}
