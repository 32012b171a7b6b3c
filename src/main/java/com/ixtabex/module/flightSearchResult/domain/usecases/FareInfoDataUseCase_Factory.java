/*
 * Supplies FareInfoDataUseCase instances. get() resolves the stored FareInfoRepository Provider
 * and passes the repository to newInstance, which runs the use-case constructor. create wraps a
 * Provider in a new factory.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases;

import com.ixtabex.module.flightSearchResult.domain.repository.FareInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FareInfoDataUseCase_Factory implements Factory<FareInfoDataUseCase> {
  private final Provider<FareInfoRepository> repositoryProvider;

  public FareInfoDataUseCase_Factory(Provider<FareInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FareInfoDataUseCase get() {
    // Each call builds a separate use case, because nothing here keeps the previous instance.
    return newInstance(repositoryProvider.get());
  }

  public static FareInfoDataUseCase_Factory create(
      Provider<FareInfoRepository> repositoryProvider) {
    return new FareInfoDataUseCase_Factory(repositoryProvider);
  }

  public static FareInfoDataUseCase newInstance(FareInfoRepository repository) {
    return new FareInfoDataUseCase(repository);
  }
}
