/*
 * Supplies IsJourneyInfoTheSameBusinessCase to Dagger using its no-argument constructor. Since the
 * factory has no fields, create shares one instance among all callers.
 */
package com.ixtabex.module.flightSearchResult.domain.businesscases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IsJourneyInfoTheSameBusinessCase_Factory implements Factory<IsJourneyInfoTheSameBusinessCase> {
  @Override
  public IsJourneyInfoTheSameBusinessCase get() {
    // A new business case is constructed on every get call.
    return newInstance();
  }

  public static IsJourneyInfoTheSameBusinessCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsJourneyInfoTheSameBusinessCase newInstance() {
    return new IsJourneyInfoTheSameBusinessCase();
  }

  /**
   * Holding the instance here defers building it until create is first called, and class loading
   * builds it once.
   */
  private static final class InstanceHolder {
    private static final IsJourneyInfoTheSameBusinessCase_Factory INSTANCE = new IsJourneyInfoTheSameBusinessCase_Factory();
  }
}
