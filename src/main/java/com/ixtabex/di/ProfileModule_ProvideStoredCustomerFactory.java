package com.ixtabex.di;

import com.ixtabex.network.model.Customer;
import com.ixtabex.network.utils.AccountStorageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ProfileModule_ProvideStoredCustomerFactory implements Factory {
  /**
   * Returns whatever customer is stored when get() is called, with no scope.
   */
  @Override
  @org.jetbrains.annotations.Nullable
  public Object get() {
    return provideStoredCustomer();
  }

  public static ProfileModule_ProvideStoredCustomerFactory create() {
    return InstanceHolder.instance();
  }

  @org.jetbrains.annotations.Nullable
  public static Customer provideStoredCustomer() {
    // No null check, so a null customer is passed to the caller as is.
    return AccountStorageUtils.getCustomer();
  }

  @org.jetbrains.annotations.Nullable
  public Customer provideCustomerInstance() {
    return provideStoredCustomer();
  }

  private static final class InstanceHolder {
    private static final ProfileModule_ProvideStoredCustomerFactory INSTANCE = new ProfileModule_ProvideStoredCustomerFactory();

    static ProfileModule_ProvideStoredCustomerFactory instance() {
      return INSTANCE;
    }
  }
}
