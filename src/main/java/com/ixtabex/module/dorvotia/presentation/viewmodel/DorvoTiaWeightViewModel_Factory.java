/*
 * Dagger factory for DorvoTiaWeightViewModel, whose only dependency is a bag-weighing use case:
 * create stores its provider, and get resolves it and passes it to newInstance, which calls the
 * constructor.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorvoTiaWeightViewModel_Factory implements Factory<DorvoTiaWeightViewModel> {
  private final Provider<WeightBagOnDorvotiaDeviceUseCase> weightBagUseCaseProvider;

  public DorvoTiaWeightViewModel_Factory(
      Provider<WeightBagOnDorvotiaDeviceUseCase> weightBagUseCaseProvider) {
    this.weightBagUseCaseProvider = weightBagUseCaseProvider;
  }

  @Override
  public DorvoTiaWeightViewModel get() {
    // The provider is resolved on each call, so whether view models share the use case depends on
    // its binding, not on this factory.
    return newInstance(weightBagUseCaseProvider.get());
  }

  public static DorvoTiaWeightViewModel_Factory create(
      Provider<WeightBagOnDorvotiaDeviceUseCase> weightBagUseCaseProvider) {
    return new DorvoTiaWeightViewModel_Factory(weightBagUseCaseProvider);
  }

  public static DorvoTiaWeightViewModel newInstance(
      WeightBagOnDorvotiaDeviceUseCase weightBagUseCase) {
    return new DorvoTiaWeightViewModel(weightBagUseCase);
  }
}
