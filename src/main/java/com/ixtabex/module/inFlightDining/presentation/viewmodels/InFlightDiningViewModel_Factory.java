/*
 * Supplies InFlightDiningViewModel instances to Dagger: get resolves the menu use case from the
 * stored provider and passes it to newInstance, which calls the view-model constructor; create
 * only wraps the provider, so nothing is resolved until get runs.
 */
package com.ixtabex.module.inFlightDining.presentation.viewmodels;

import com.ixtabex.module.inFlightDining.domain.useCase.GetInFlightDiningMenuUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InFlightDiningViewModel_Factory implements Factory<InFlightDiningViewModel> {
  private final Provider<GetInFlightDiningMenuUseCase> getInFlightDiningMenuUseCaseProvider;

  public InFlightDiningViewModel_Factory(
      Provider<GetInFlightDiningMenuUseCase> getInFlightDiningMenuUseCaseProvider) {
    this.getInFlightDiningMenuUseCaseProvider = getInFlightDiningMenuUseCaseProvider;
  }

  @Override
  public InFlightDiningViewModel get() {
    // Hilt's view-model factory reaches this through the map entry keyed by the view model's class
    // name, and each call builds a fresh view model.
    return newInstance(getInFlightDiningMenuUseCaseProvider.get());
  }

  public static InFlightDiningViewModel_Factory create(
      Provider<GetInFlightDiningMenuUseCase> getInFlightDiningMenuUseCaseProvider) {
    return new InFlightDiningViewModel_Factory(getInFlightDiningMenuUseCaseProvider);
  }

  public static InFlightDiningViewModel newInstance(
      GetInFlightDiningMenuUseCase getInFlightDiningMenuUseCase) {
    return new InFlightDiningViewModel(getInFlightDiningMenuUseCase);
  }
}
