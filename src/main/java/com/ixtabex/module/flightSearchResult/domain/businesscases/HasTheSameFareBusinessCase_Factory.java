/*
 * Supplies HasTheSameFareBusinessCase to Dagger through its no-argument constructor. The factory
 * holds no state, so create returns one shared instance.
 */
package com.ixtabex.module.flightSearchResult.domain.businesscases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HasTheSameFareBusinessCase_Factory implements Factory<HasTheSameFareBusinessCase> {
  @Override
  public HasTheSameFareBusinessCase get() {
    // Every get builds a fresh business case; no object is reused.
    return newInstance();
  }

  public static HasTheSameFareBusinessCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HasTheSameFareBusinessCase newInstance() {
    return new HasTheSameFareBusinessCase();
  }

  /**
   * Loaded on the first create call, which makes the shared factory lazy and built once.
   */
  private static final class InstanceHolder {
    private static final HasTheSameFareBusinessCase_Factory INSTANCE = new HasTheSameFareBusinessCase_Factory();
  }
}
