/*
 * Builds DorvoTiaBagDropFinishViewModel instances for Dagger from six providers: a
 * SavedStateHandle and five use-case types. create or the constructor stores the providers without
 * resolving them, and each get call pulls a value from every provider and hands them to
 * newInstance, which calls the view model constructor. The arguments are matched by position, so
 * the parameter order in the constructor, create, newInstance and get must follow the view model
 * constructor's order. The factory keeps no built instance, so each get call yields a new view
 * model.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.module.dorvotia.domain.usecases.DorvoTiaDropBagUseCase;
import com.ixtabex.module.dorvotia.domain.usecases.CheckDorvotiaPermissionsUseCase;
import com.ixtabex.module.dorvotia.domain.usecases.ConnectToDorvotiaDeviceUseCase;
import com.ixtabex.module.dorvotia.domain.usecases.StartConveyorBeltUseCase;
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorvoTiaBagDropFinishViewModel_Factory implements Factory<DorvoTiaBagDropFinishViewModel> {
  /**
   * Resolved anew on each get call, so every view model receives whatever handle the provider
   * returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Like every provider field, assigned once and read only inside get.
   */
  private final Provider<CheckDorvotiaPermissionsUseCase> checkDorvotiaPermissionsUseCaseProvider;

  private final Provider<ConnectToDorvotiaDeviceUseCase> connectUseCaseProvider;

  private final Provider<WeightBagOnDorvotiaDeviceUseCase> weightBagUseCaseProvider;

  private final Provider<StartConveyorBeltUseCase> startConveyorBeltUseCaseProvider;

  private final Provider<DorvoTiaDropBagUseCase> dorvoTiaDropBagUseCaseProvider;

  /**
   * Only stores the providers; no dependency is created until get runs.
   */
  public DorvoTiaBagDropFinishViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckDorvotiaPermissionsUseCase> checkDorvotiaPermissionsUseCaseProvider,
      Provider<ConnectToDorvotiaDeviceUseCase> connectUseCaseProvider,
      Provider<WeightBagOnDorvotiaDeviceUseCase> weightBagUseCaseProvider,
      Provider<StartConveyorBeltUseCase> startConveyorBeltUseCaseProvider,
      Provider<DorvoTiaDropBagUseCase> dorvoTiaDropBagUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.checkDorvotiaPermissionsUseCaseProvider = checkDorvotiaPermissionsUseCaseProvider;
    this.connectUseCaseProvider = connectUseCaseProvider;
    this.weightBagUseCaseProvider = weightBagUseCaseProvider;
    this.startConveyorBeltUseCaseProvider = startConveyorBeltUseCaseProvider;
    this.dorvoTiaDropBagUseCaseProvider = dorvoTiaDropBagUseCaseProvider;
  }

  /**
   * Static entry point equivalent to the constructor, used when the factory is wired into the
   * component.
   */
  public static DorvoTiaBagDropFinishViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckDorvotiaPermissionsUseCase> checkDorvotiaPermissionsUseCaseProvider,
      Provider<ConnectToDorvotiaDeviceUseCase> connectUseCaseProvider,
      Provider<WeightBagOnDorvotiaDeviceUseCase> weightBagUseCaseProvider,
      Provider<StartConveyorBeltUseCase> startConveyorBeltUseCaseProvider,
      Provider<DorvoTiaDropBagUseCase> dorvoTiaDropBagUseCaseProvider) {
    return new DorvoTiaBagDropFinishViewModel_Factory(savedStateHandleProvider, checkDorvotiaPermissionsUseCaseProvider, connectUseCaseProvider, weightBagUseCaseProvider, startConveyorBeltUseCaseProvider, dorvoTiaDropBagUseCaseProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds all six dependencies can build
   * the view model directly with the same argument order.
   */
  public static DorvoTiaBagDropFinishViewModel newInstance(SavedStateHandle savedStateHandle,
      CheckDorvotiaPermissionsUseCase checkDorvotiaPermissionsUseCase,
      ConnectToDorvotiaDeviceUseCase connectUseCase,
      WeightBagOnDorvotiaDeviceUseCase weightBagUseCase,
      StartConveyorBeltUseCase startConveyorBeltUseCase,
      DorvoTiaDropBagUseCase dorvoTiaDropBagUseCase) {
    // Passes the arguments straight through; any checks on them happen in the view model
    // constructor.
    return new DorvoTiaBagDropFinishViewModel(savedStateHandle, checkDorvotiaPermissionsUseCase, connectUseCase, weightBagUseCase, startConveyorBeltUseCase, dorvoTiaDropBagUseCase);
  }

  @Override
  public DorvoTiaBagDropFinishViewModel get() {
    // Providers are called left to right in constructor order, so each call of get produces a
    // fresh view model and triggers six provider lookups.
    return newInstance(savedStateHandleProvider.get(), checkDorvotiaPermissionsUseCaseProvider.get(), connectUseCaseProvider.get(), weightBagUseCaseProvider.get(), startConveyorBeltUseCaseProvider.get(), dorvoTiaDropBagUseCaseProvider.get());
  }
}
