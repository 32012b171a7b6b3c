/*
 * Builds SendLoungeUpdateDataUseCase objects for Dagger. A stored repository Provider is resolved
 * on each get, and the repository it yields goes straight into the use case constructor.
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
public final class SendLoungeUpdateDataUseCase_Factory implements Factory<SendLoungeUpdateDataUseCase> {
  private final Provider<TravelExtrasLoungeRepository> repositoryProvider;

  public SendLoungeUpdateDataUseCase_Factory(
      Provider<TravelExtrasLoungeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendLoungeUpdateDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the Provider. No repository is requested until get runs, so creating the factory
   * does not build the repository.
   */
  public static SendLoungeUpdateDataUseCase_Factory create(
      Provider<TravelExtrasLoungeRepository> repositoryProvider) {
    return new SendLoungeUpdateDataUseCase_Factory(repositoryProvider);
  }

  public static SendLoungeUpdateDataUseCase newInstance(TravelExtrasLoungeRepository repository) {
    return new SendLoungeUpdateDataUseCase(repository);
  }
}
