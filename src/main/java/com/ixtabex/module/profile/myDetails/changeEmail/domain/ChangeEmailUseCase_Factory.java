/*
 * Supplies ChangeEmailUseCase objects by taking one ChangeEmailRepository from the stored provider
 * on each get() and wrapping it through newInstance. create() and the public constructor build the
 * same factory, and newInstance serves callers that already hold a repository.
 */
package com.ixtabex.module.profile.myDetails.changeEmail.domain;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangeEmailUseCase_Factory implements Factory<ChangeEmailUseCase> {
  private final Provider<ChangeEmailRepository> repositoryProvider;

  public ChangeEmailUseCase_Factory(Provider<ChangeEmailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeEmailUseCase get() {
    // A new use case is built on every call; any sharing of the repository comes from the provider
    // alone.
    return newInstance(repositoryProvider.get());
  }

  public static ChangeEmailUseCase_Factory create(
      Provider<ChangeEmailRepository> repositoryProvider) {
    return new ChangeEmailUseCase_Factory(repositoryProvider);
  }

  public static ChangeEmailUseCase newInstance(ChangeEmailRepository repository) {
    return new ChangeEmailUseCase(repository);
  }
}
