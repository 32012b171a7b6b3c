/*
 * Supplies the view-model key string for KeyModule's key set through one shared, stateless
 * factory. create returns a single instance created lazily by InstanceHolder, and get and
 * getKeyName both return the same constant key.
 */
package com.ixtabex.home.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FlightInformationStatusViewModelModule_KeyModule_ProvideFactory implements Factory {

  public static FlightInformationStatusViewModelModule_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provided value is null; the constant here always
    // passes it.
    return Preconditions.checkNotNullFromProvides("com.ixtabex.home.presenter.FlightInformationStatusViewModel");
  }

  public String getKeyName() {
    return provide();
  }

  @Override
  public Object get() {
    return provide();
  }

  private static final class InstanceHolder {
    private static final FlightInformationStatusViewModelModule_KeyModule_ProvideFactory INSTANCE = new FlightInformationStatusViewModelModule_KeyModule_ProvideFactory();
  }
}
