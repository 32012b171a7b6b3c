/*
 * Stateless Dagger factory for the ConfirmationViewModel key string. The methods get, getKeyValue
 * and the static provide all return the same constant, which passes a non-null check.
 */
package com.ixtabex.core.view.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ConfirmationViewModelModule_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return getKeyValue();
  }

  public static ConfirmationViewModelModule_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.ixtabex.core.view.base.ConfirmationViewModel");
  }

  public String getKeyValue() {
    return provide();
  }

  /**
   * The nested holder defers construction until create() first touches it, and JVM class
   * initialization makes that single instance thread-safe.
   */
  private static final class InstanceHolder {
    private static final ConfirmationViewModelModule_KeyModule_ProvideFactory INSTANCE = new ConfirmationViewModelModule_KeyModule_ProvideFactory();
  }
}
