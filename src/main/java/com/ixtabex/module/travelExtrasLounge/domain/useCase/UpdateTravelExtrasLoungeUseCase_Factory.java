/*
 * Builds UpdateTravelExtrasLoungeUseCase objects for Dagger. Each get asks the stored Provider for
 * a TravelExtrasLoungeRepository and builds a fresh use case around it through newInstance.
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
public final class UpdateTravelExtrasLoungeUseCase_Factory implements Factory<UpdateTravelExtrasLoungeUseCase> {
  private final Provider<TravelExtrasLoungeRepository> repositoryProvider;

  public UpdateTravelExtrasLoungeUseCase_Factory(
      Provider<TravelExtrasLoungeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateTravelExtrasLoungeUseCase get() {
    // A second call returns a different use case. Any state the use case keeps is therefore not
    // shared through this factory.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateTravelExtrasLoungeUseCase_Factory create(
      Provider<TravelExtrasLoungeRepository> repositoryProvider) {
    return new UpdateTravelExtrasLoungeUseCase_Factory(repositoryProvider);
  }

  public static UpdateTravelExtrasLoungeUseCase newInstance(TravelExtrasLoungeRepository repository) {
    return new UpdateTravelExtrasLoungeUseCase(repository);
  }
}
