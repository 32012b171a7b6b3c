package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dispatcher qualified as MainImmediateDispatcher. It comes from CoroutineScopesModule, not
 * directly from Dispatchers as the other dispatcher factories do.
 */
@ScopeMetadata
@QualifierMetadata("com.ixtabex.di.MainImmediateDispatcher")
@DaggerGenerated
public final class MainImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideMainImmediateDispatcher();
  }

  /**
   * The shared instance is enough, because the factory has no fields.
   */
  public static MainImmediateDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module method is named provideMainImmediateScope, yet its result is returned here as a
   * CoroutineDispatcher.
   */
  public static CoroutineDispatcher provideMainImmediateDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopesModule.INSTANCE.provideMainImmediateScope());
  }

  /**
   * Created lazily on first call to create(), exactly once per class loader.
   */
  private static final class InstanceHolder {
    static final MainImmediateDispatcherFactory INSTANCE = new MainImmediateDispatcherFactory();
  }
}
