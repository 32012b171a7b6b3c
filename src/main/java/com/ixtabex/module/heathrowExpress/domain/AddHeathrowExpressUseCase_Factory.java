/*
 * Supplies AddHeathrowExpressUseCase objects to Dagger: get asks the stored provider for a
 * HeathrowExpressRepository and hands it to newInstance, which calls the constructor.
 */
package com.ixtabex.module.heathrowExpress.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddHeathrowExpressUseCase_Factory implements Factory<AddHeathrowExpressUseCase> {
  private final Provider<HeathrowExpressRepository> repositoryProvider;

  public AddHeathrowExpressUseCase_Factory(Provider<HeathrowExpressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddHeathrowExpressUseCase get() {
    // Nothing is cached here, so each call builds a new use case; whether the repository is shared
    // depends on how its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static AddHeathrowExpressUseCase_Factory create(
      Provider<HeathrowExpressRepository> repositoryProvider) {
    return new AddHeathrowExpressUseCase_Factory(repositoryProvider);
  }

  public static AddHeathrowExpressUseCase newInstance(HeathrowExpressRepository repository) {
    return new AddHeathrowExpressUseCase(repository);
  }
}
