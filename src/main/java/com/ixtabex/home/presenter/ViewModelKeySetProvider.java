package com.ixtabex.home.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that supplies the view model key string for the Hilt key set. It is stateless, so one
 * shared instance is returned.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory {

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String keyName() {
    // This string must stay equal to the key used in FlightInformationStatusViewModelModule.
    return Preconditions.checkNotNullFromProvides("com.ixtabex.home.presenter.FlightInformationStatusViewModel");
  }

  public String getKeyName() {
    return keyName();
  }

  @Override
  public Object get() {
    return keyName();
  }

  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
