/*
 * Builds GetLoungeUpdateDataChangesUseCase objects for Dagger. It keeps a Provider for the lounge
 * repository, asks it for a TravelExtrasLoungeRepository on each get, and passes that repository
 * to the use case constructor.
 */
package com.ixtabex.module.travelExtrasLounge.domain.useCase;

import com.ixtabex.module.travelExtrasLounge.domain.repository.TravelExtrasLoungeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetLoungeUpdateDataChangesUseCase_Factory implements Factory<GetLoungeUpdateDataChangesUseCase> {
  private final Provider<TravelExtrasLoungeRepository> repositoryProvider;

  public GetLoungeUpdateDataChangesUseCase_Factory(Provider<TravelExtrasLoungeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLoungeUpdateDataChangesUseCase get() {
    // Each call builds a new use case. Whether the repository is shared between calls depends on
    // the binding behind repositoryProvider, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetLoungeUpdateDataChangesUseCase_Factory create(
      Provider<TravelExtrasLoungeRepository> repositoryProvider) {
    return new GetLoungeUpdateDataChangesUseCase_Factory(repositoryProvider);
  }

  public static GetLoungeUpdateDataChangesUseCase newInstance(
      TravelExtrasLoungeRepository repository) {
    return new GetLoungeUpdateDataChangesUseCase(repository);
  }
}
