/*
 * Dagger factory that builds a DorvoTiaConnectViewModel from a permissions-check use case and a
 * connect use case. Dagger calls create once with the two providers and then calls get per
 * request. get resolves both providers in constructor-argument order and hands the results to
 * newInstance, which is where the constructor is invoked.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import com.ixtabex.module.dorvotia.domain.usecases.CheckDorvotiaPermissionsUseCase;
import com.ixtabex.module.dorvotia.domain.usecases.ConnectToDorvotiaDeviceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a new DorvoTiaConnectViewModel on every get(); the factory itself holds no instance, so
 * scoping is left to the component that calls it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorvoTiaConnectViewModel_Factory implements Factory<DorvoTiaConnectViewModel> {
  private final Provider<CheckDorvotiaPermissionsUseCase> checkDorvotiaPermissionsUseCaseProvider;

  private final Provider<ConnectToDorvotiaDeviceUseCase> connectUseCaseProvider;

  public DorvoTiaConnectViewModel_Factory(
      Provider<CheckDorvotiaPermissionsUseCase> checkDorvotiaPermissionsUseCaseProvider,
      Provider<ConnectToDorvotiaDeviceUseCase> connectUseCaseProvider) {
    this.checkDorvotiaPermissionsUseCaseProvider = checkDorvotiaPermissionsUseCaseProvider;
    this.connectUseCaseProvider = connectUseCaseProvider;
  }

  @Override
  public DorvoTiaConnectViewModel get() {
    // Both providers are queried on every call rather than once in the constructor, so whether
    // view models share the use cases depends only on how those use cases are bound.
    return newInstance(checkDorvotiaPermissionsUseCaseProvider.get(), connectUseCaseProvider.get());
  }

  public static DorvoTiaConnectViewModel_Factory create(
      Provider<CheckDorvotiaPermissionsUseCase> checkDorvotiaPermissionsUseCaseProvider,
      Provider<ConnectToDorvotiaDeviceUseCase> connectUseCaseProvider) {
    return new DorvoTiaConnectViewModel_Factory(checkDorvotiaPermissionsUseCaseProvider, connectUseCaseProvider);
  }

  /**
   * Static so that callers holding already-resolved use cases can build the view model without a
   * factory; argument order must match the view model constructor.
   */
  public static DorvoTiaConnectViewModel newInstance(
      CheckDorvotiaPermissionsUseCase checkDorvotiaPermissionsUseCase,
      ConnectToDorvotiaDeviceUseCase connectUseCase) {
    return new DorvoTiaConnectViewModel(checkDorvotiaPermissionsUseCase, connectUseCase);
  }
}
