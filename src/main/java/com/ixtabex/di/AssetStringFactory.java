package com.ixtabex.di;

import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Named qualifier distinguishes this String from other String bindings; the name value itself
 * is not held in this metadata.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AssetStringFactory implements Factory<String> {
  private final Provider<AssetManager> assetManagerProvider;

  public AssetStringFactory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public String get() {
    // The assets are read again on every get(), since nothing caches the string.
    return provideAssetString(assetManagerProvider.get());
  }

  public static AssetStringFactory create(Provider<AssetManager> assetManagerProvider) {
    return new AssetStringFactory(assetManagerProvider);
  }

  /**
   * A null result from the module is rejected.
   */
  public static String provideAssetString(AssetManager assetManager) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideChangeUserEmailHtml(assetManager));
  }
}
