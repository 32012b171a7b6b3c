package com.ixtabex.di;

import com.ixtabex.network.refactor.service.IxtaBexRestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: every get() constructs a new IxtaBexRestService.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideIxtaBexRestServiceFactory implements Factory {
  @Override
  public Object get() {
    return provideIxtaBexRestService();
  }

  public static NetworkModule_ProvideIxtaBexRestServiceFactory create() {
    return InstanceHolder.instance();
  }

  public static IxtaBexRestService provideIxtaBexRestService() {
    // The null check cannot fail for a constructor result.
    return Preconditions.checkNotNullFromProvides(new IxtaBexRestService());
  }

  public IxtaBexRestService provideIxtaBexRestServiceInstance() {
    return provideIxtaBexRestService();
  }

  /**
   * One stateless factory instance is shared by all callers.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideIxtaBexRestServiceFactory INSTANCE = new NetworkModule_ProvideIxtaBexRestServiceFactory();

    static NetworkModule_ProvideIxtaBexRestServiceFactory instance() {
      return INSTANCE;
    }
  }
}
