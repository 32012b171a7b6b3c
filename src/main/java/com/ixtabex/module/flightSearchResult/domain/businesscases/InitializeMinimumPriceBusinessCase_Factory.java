/*
 * Supplies InitializeMinimumPriceBusinessCase to Dagger without any inputs. The factory keeps no
 * state, which is why create can return the same object every time.
 */
package com.ixtabex.module.flightSearchResult.domain.businesscases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InitializeMinimumPriceBusinessCase_Factory implements Factory<InitializeMinimumPriceBusinessCase> {
  @Override
  public InitializeMinimumPriceBusinessCase get() {
    // Each get yields a separate business case instance.
    return newInstance();
  }

  public static InitializeMinimumPriceBusinessCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitializeMinimumPriceBusinessCase newInstance() {
    return new InitializeMinimumPriceBusinessCase();
  }

  /**
   * The factory is created lazily, on first access to this holder through create, and only once.
   */
  private static final class InstanceHolder {
    private static final InitializeMinimumPriceBusinessCase_Factory INSTANCE = new InitializeMinimumPriceBusinessCase_Factory();
  }
}
