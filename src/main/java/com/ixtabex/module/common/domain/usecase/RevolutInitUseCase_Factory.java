/*
 * Builds RevolutInitUseCase for Dagger from four collaborators: a Gson instance, a
 * ComposeStabilityHolder, Firebase Remote Config and the local Configs. Each is stored as a
 * provider and resolved only when get runs, then passed through newInstance in a fixed order.
 * create and the constructor only store providers, so no dependency is touched until get.
 */
package com.ixtabex.module.common.domain.usecase;

import com.ixtabex.ComposeStabilityHolder;
import com.ixtabex.Configs;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RevolutInitUseCase_Factory implements Factory<RevolutInitUseCase> {
  private final Provider<Gson> jsonFormatterProvider;

  /**
   * The ComposeStabilityHolder binding goes into the parameter named buildConfig. The type and the
   * name differ, so look up this type when tracing where the value comes from.
   */
  private final Provider<ComposeStabilityHolder> buildConfigProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<Configs> localConfigsProvider;

  public RevolutInitUseCase_Factory(Provider<Gson> jsonFormatterProvider,
      Provider<ComposeStabilityHolder> buildConfigProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<Configs> localConfigsProvider) {
    this.jsonFormatterProvider = jsonFormatterProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.localConfigsProvider = localConfigsProvider;
  }

  @Override
  public RevolutInitUseCase get() {
    // Providers are resolved in constructor order: Gson, ComposeStabilityHolder, remote config,
    // then local configs. If one provider throws, the later ones are not called and no use case is
    // built.
    return newInstance(jsonFormatterProvider.get(), buildConfigProvider.get(), firebaseRemoteConfigProvider.get(), localConfigsProvider.get());
  }

  public static RevolutInitUseCase_Factory create(Provider<Gson> jsonFormatterProvider,
      Provider<ComposeStabilityHolder> buildConfigProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<Configs> localConfigsProvider) {
    return new RevolutInitUseCase_Factory(jsonFormatterProvider, buildConfigProvider, firebaseRemoteConfigProvider, localConfigsProvider);
  }

  /**
   * This is a positional call. If the parameters of the use case constructor are reordered, the
   * change must be mirrored here and in get.
   */
  public static RevolutInitUseCase newInstance(Gson jsonFormatter,
      ComposeStabilityHolder buildConfig, FirebaseRemoteConfig firebaseRemoteConfig,
      Configs localConfigs) {
    return new RevolutInitUseCase(jsonFormatter, buildConfig, firebaseRemoteConfig, localConfigs);
  }
}
