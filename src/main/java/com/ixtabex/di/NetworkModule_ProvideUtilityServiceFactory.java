package com.ixtabex.di;

import com.ixtabex.network.refactor.service.UtilityService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideUtilityServiceFactory implements Factory<UtilityService> {
  @Override
  public UtilityService get() {
    return provideUtilityService();
  }

  public static NetworkModule_ProvideUtilityServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UtilityService provideUtilityService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUtilityService());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideUtilityServiceFactory INSTANCE = new NetworkModule_ProvideUtilityServiceFactory();
  }
}
