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
public final class ProfileModule_ProvideChangeUserEmailHtmlFactory implements Factory<String> {
  private final Provider<AssetManager> assetManagerProvider;

  public ProfileModule_ProvideChangeUserEmailHtmlFactory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public String get() {
    // The assets are read again on every get(), since nothing caches the string.
    return provideChangeUserEmailHtml(assetManagerProvider.get());
  }

  public static ProfileModule_ProvideChangeUserEmailHtmlFactory create(Provider<AssetManager> assetManagerProvider) {
    return new ProfileModule_ProvideChangeUserEmailHtmlFactory(assetManagerProvider);
  }

  /**
   * A null result from the module is rejected.
   */
  public static String provideChangeUserEmailHtml(AssetManager assetManager) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideChangeUserEmailHtml(assetManager));
  }
}
