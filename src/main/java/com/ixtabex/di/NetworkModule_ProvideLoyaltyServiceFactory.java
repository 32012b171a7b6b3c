package com.ixtabex.di;

import com.ixtabex.network.refactor.service.LoyaltyService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no dependencies, so one shared factory is held in InstanceHolder. The service itself is
 * still created by provideLoyaltyService.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideLoyaltyServiceFactory implements Factory<LoyaltyService> {
  @Override
  public LoyaltyService get() {
    return provideLoyaltyService();
  }

  public static NetworkModule_ProvideLoyaltyServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every direct call makes a new LoyaltyService. Only the component's singleton scope makes it
   * shared.
   */
  public static LoyaltyService provideLoyaltyService() {
    return Preconditions.checkNotNullFromProvides(new LoyaltyService());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideLoyaltyServiceFactory INSTANCE = new NetworkModule_ProvideLoyaltyServiceFactory();
  }
}
