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
public final class CoroutineScopesModule_ProvideMainImmediateScopeFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideMainImmediateScope();
  }

  /**
   * The shared instance is enough, because the factory has no fields.
   */
  public static CoroutineScopesModule_ProvideMainImmediateScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module method is named provideMainImmediateScope, yet its result is returned here as a
   * CoroutineDispatcher.
   */
  public static CoroutineDispatcher provideMainImmediateScope() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopesModule.INSTANCE.provideMainImmediateScope());
  }

  /**
   * Created lazily on first call to create(), exactly once per class loader.
   */
  private static final class InstanceHolder {
    static final CoroutineScopesModule_ProvideMainImmediateScopeFactory INSTANCE = new CoroutineScopesModule_ProvideMainImmediateScopeFactory();
  }
}
