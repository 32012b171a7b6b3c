package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stateless factory for the dispatcher qualified as MainDispatcher. It is kept apart from
 * MainImmediateDispatcher by its qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.ixtabex.di.MainDispatcher")
@DaggerGenerated
public final class CoroutineScopesModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher();
  }

  /**
   * Returns the shared instance, because no per-call configuration exists.
   */
  public static CoroutineScopesModule_ProvideMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so generated code can call it without a factory instance.
   */
  public static CoroutineDispatcher provideMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(Dispatchers.getMain());
  }

  /**
   * Holder class defers creation until first access, and the JVM guarantees one initialisation.
   */
  private static final class InstanceHolder {
    static final CoroutineScopesModule_ProvideMainDispatcherFactory INSTANCE = new CoroutineScopesModule_ProvideMainDispatcherFactory();
  }
}
