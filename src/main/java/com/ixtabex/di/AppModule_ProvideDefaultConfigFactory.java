package com.ixtabex.di;

import com.ixtabex.ComposeStabilityHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds ComposeStabilityHolder, despite the AppConfig name. No dependencies are needed, so the
 * factory is a shared constant.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDefaultConfigFactory implements Factory<ComposeStabilityHolder> {
  @Override
  public ComposeStabilityHolder get() {
    return provideDefaultConfig();
  }

  /**
   * Returns the one shared factory instance.
   */
  public static AppModule_ProvideDefaultConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the constructor directly, so every invocation creates a new holder. One holder per
   * component comes only from the singleton scope.
   */
  public static ComposeStabilityHolder provideDefaultConfig() {
    return Preconditions.checkNotNullFromProvides(new ComposeStabilityHolder());
  }

  /**
   * The holder idiom gives lazy, once-only, thread-safe creation through JVM class initialisation.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideDefaultConfigFactory INSTANCE = new AppModule_ProvideDefaultConfigFactory();
  }
}
