/*
 * Supplies InitializeCurrencyBusinessCase to Dagger with no dependencies. Because the factory has
 * no fields, one instance can be shared from create.
 */
package com.ixtabex.module.flightSearchResult.domain.businesscases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InitializeCurrencyBusinessCase_Factory implements Factory<InitializeCurrencyBusinessCase> {
  @Override
  public InitializeCurrencyBusinessCase get() {
    // Returns a new business case on each call, so callers never share one through this factory.
    return newInstance();
  }

  public static InitializeCurrencyBusinessCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitializeCurrencyBusinessCase newInstance() {
    return new InitializeCurrencyBusinessCase();
  }

  /**
   * Class initialization of this holder builds the single factory the first time create is called.
   */
  private static final class InstanceHolder {
    private static final InitializeCurrencyBusinessCase_Factory INSTANCE = new InitializeCurrencyBusinessCase_Factory();
  }
}
