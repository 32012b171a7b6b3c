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
public final class CustomerFactory implements Factory {
  /**
   * Returns whatever customer is stored when get() is called, with no scope.
   */
  @Override
  @org.jetbrains.annotations.Nullable
  public Object get() {
    return provideCustomer();
  }

  public static CustomerFactory create() {
    return InstanceHolder.instance();
  }

  @org.jetbrains.annotations.Nullable
  public static Customer provideCustomer() {
    // No null check, so a null customer is passed to the caller as is.
    return AccountStorageUtils.getCustomer();
  }

  @org.jetbrains.annotations.Nullable
  public Customer provideCustomerInstance() {
    return provideCustomer();
  }

  private static final class InstanceHolder {
    private static final CustomerFactory INSTANCE = new CustomerFactory();

    static CustomerFactory instance() {
      return INSTANCE;
    }
  }
}
