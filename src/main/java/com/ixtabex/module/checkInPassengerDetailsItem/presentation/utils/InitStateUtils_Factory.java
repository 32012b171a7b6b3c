/*
 * Dagger factory that builds InitStateUtils from four dependencies: BookFlightUtils, ApiInfoUtils,
 * ViewModelUtils and the Firebase Remote Config wrapper. create() stores the providers in a new
 * factory. get() takes one value from each and passes them to newInstance(), which calls the
 * constructor directly. Nothing is cached, so each get() produces a separate InitStateUtils.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils;

import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InitStateUtils_Factory implements Factory<InitStateUtils> {
  private final Provider<BookFlightUtils> bookFlightUtilsProvider;

  private final Provider<ApiInfoUtils> apiInfoUtilsProvider;

  // Supplies ViewModelUtils. It is named after the constructor parameter utils, which it feeds.
  private final Provider<ViewModelUtils> utilsProvider;

  private final Provider<FirebaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  // Only stores the four providers, so no dependency is created until get() runs.
  public InitStateUtils_Factory(Provider<BookFlightUtils> bookFlightUtilsProvider,
      Provider<ApiInfoUtils> apiInfoUtilsProvider, Provider<ViewModelUtils> utilsProvider,
      Provider<FirebaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider) {
    this.bookFlightUtilsProvider = bookFlightUtilsProvider;
    this.apiInfoUtilsProvider = apiInfoUtilsProvider;
    this.utilsProvider = utilsProvider;
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
  }

  @Override
  public InitStateUtils get() {
    // Each call asks every provider again. A new InitStateUtils receives whatever instances the
    // providers return at that moment, in constructor order.
    return newInstance(bookFlightUtilsProvider.get(), apiInfoUtilsProvider.get(), utilsProvider.get(), firebaseRemoteConfigWrapperProvider.get());
  }

  public static InitStateUtils_Factory create(
      Provider<BookFlightUtils> bookFlightUtilsProvider,
      Provider<ApiInfoUtils> apiInfoUtilsProvider, Provider<ViewModelUtils> utilsProvider,
      Provider<FirebaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider) {
    return new InitStateUtils_Factory(bookFlightUtilsProvider, apiInfoUtilsProvider, utilsProvider, firebaseRemoteConfigWrapperProvider);
  }

  // Its parameter order is the constructor's, and get() relies on it when passing the provider
  // values through.
  public static InitStateUtils newInstance(BookFlightUtils bookFlightUtils,
      ApiInfoUtils apiInfoUtils, ViewModelUtils utils,
      FirebaseRemoteConfigWrapper firebaseRemoteConfigWrapper) {
    return new InitStateUtils(bookFlightUtils, apiInfoUtils, utils, firebaseRemoteConfigWrapper);
  }
}
