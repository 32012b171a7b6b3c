package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The stateless factory is shared; the singleton scope is enforced by the component that uses it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideRemoteConfigFactory implements Factory<com.google.firebase.remoteconfig.FirebaseRemoteConfig> {
  @Override
  public com.google.firebase.remoteconfig.FirebaseRemoteConfig get() {
    return provideRemoteConfig();
  }

  public static AppModule_ProvideRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideRemoteConfig() {
    // Fails fast if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideRemoteConfigFactory INSTANCE = new AppModule_ProvideRemoteConfigFactory();
  }
}
