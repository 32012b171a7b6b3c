package com.ixtabex.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger reads the scope and qualifier metadata. The AssetManager is built from the
 * application-qualified Context, and the singleton scope is applied by the component, not by this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAssetManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(contextProvider.get());
  }

  public static AppModule_ProvideAssetManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAssetManagerFactory(contextProvider);
  }

  /**
   * Static so the component can call it directly. A null from the module fails here through
   * Preconditions.f.
   */
  public static AssetManager provideAssetManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAssetManager(context));
  }
}
