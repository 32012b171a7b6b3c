/*
 * Builds ProcessCardPaymentUseCase from a ThreeDSRepository and a FirebaseCrashlytics instance;
 * their providers are captured at construction and resolved on each get(). newInstance takes the
 * two objects in that order and calls the constructor. ScopeMetadata marks the binding as
 * javax.inject.Singleton, but get() does not cache, so a single shared instance depends on the
 * caller reusing its result.
 */
package com.ixtabex.module.purchase.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProcessCardPaymentUseCase_Factory implements Factory<ProcessCardPaymentUseCase> {
  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  /**
   * Declared with the fully qualified FirebaseCrashlytics type; the crash-reporting client is
   * passed straight through to the use case.
   */
  private final Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;

  public ProcessCardPaymentUseCase_Factory(Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider) {
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public ProcessCardPaymentUseCase get() {
    return newInstance(threeDSRepositoryProvider.get(), crashlyticsProvider.get());
  }

  public static ProcessCardPaymentUseCase_Factory create(
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider) {
    return new ProcessCardPaymentUseCase_Factory(threeDSRepositoryProvider, crashlyticsProvider);
  }

  public static ProcessCardPaymentUseCase newInstance(ThreeDSRepository threeDSRepository,
      com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
    return new ProcessCardPaymentUseCase(threeDSRepository, crashlytics);
  }
}
