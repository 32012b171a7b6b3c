package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stateless factory for the dispatcher qualified as DefaultDispatcher. Every call delegates to the
 * static provider method, so the factory holds no state.
 */
@ScopeMetadata
@QualifierMetadata("com.ixtabex.di.DefaultDispatcher")
@DaggerGenerated
public final class CoroutineScopesModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher();
  }

  /**
   * Returns one shared instance, because the factory has no fields that could differ between
   * callers.
   */
  public static CoroutineScopesModule_ProvideDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so generated code can call it without an instance. Each call evaluates the expression
   * afresh.
   */
  public static CoroutineDispatcher provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(Dispatchers.getDefault());
  }

  /**
   * The holder idiom delays creating INSTANCE until create() first touches the holder. JVM class
   * initialisation makes that creation happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    static final CoroutineScopesModule_ProvideDefaultDispatcherFactory INSTANCE = new CoroutineScopesModule_ProvideDefaultDispatcherFactory();
  }
}
