package com.ixtabex.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Resources come from the application Context, so they are not tied to any one activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProfileModule_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public ProfileModule_ProvideResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Unscoped: the module is asked again on every call.
    return provideResources(contextProvider.get());
  }

  public static ProfileModule_ProvideResourcesFactory create(Provider<Context> contextProvider) {
    return new ProfileModule_ProvideResourcesFactory(contextProvider);
  }

  /**
   * A null Resources is rejected.
   */
  public static Resources provideResources(Context context) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideResources(context));
  }
}
