package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stateless factory for the dispatcher qualified as IoDispatcher. Repositories in this package
 * that are tagged with that qualifier receive this dispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.ixtabex.di.IoDispatcher")
@DaggerGenerated
public final class CoroutineScopesModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  /**
   * A single shared instance suffices because the factory carries no state.
   */
  public static CoroutineScopesModule_ProvideIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so callers can get the dispatcher without going through a factory instance.
   */
  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
  }

  /**
   * Lazily creates the singleton on first use of create(). JVM class-loading rules make that
   * creation thread-safe.
   */
  private static final class InstanceHolder {
    static final CoroutineScopesModule_ProvideIoDispatcherFactory INSTANCE = new CoroutineScopesModule_ProvideIoDispatcherFactory();
  }
}
