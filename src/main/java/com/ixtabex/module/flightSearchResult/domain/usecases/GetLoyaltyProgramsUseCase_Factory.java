/*
 * Supplies GetLoyaltyProgramsUseCase instances backed by a LoyaltyRepository from the purchase
 * module. get() resolves the stored Provider, and newInstance passes the repository straight to
 * the use-case constructor.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases;

import com.ixtabex.module.purchase.domain.LoyaltyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLoyaltyProgramsUseCase_Factory implements Factory<GetLoyaltyProgramsUseCase> {
  private final Provider<LoyaltyRepository> repositoryProvider;

  public GetLoyaltyProgramsUseCase_Factory(Provider<LoyaltyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLoyaltyProgramsUseCase get() {
    // A fresh use case is built on each call, and the factory keeps no reference to earlier
    // results.
    return newInstance(repositoryProvider.get());
  }

  public static GetLoyaltyProgramsUseCase_Factory create(
      Provider<LoyaltyRepository> repositoryProvider) {
    return new GetLoyaltyProgramsUseCase_Factory(repositoryProvider);
  }

  public static GetLoyaltyProgramsUseCase newInstance(LoyaltyRepository repository) {
    return new GetLoyaltyProgramsUseCase(repository);
  }
}
