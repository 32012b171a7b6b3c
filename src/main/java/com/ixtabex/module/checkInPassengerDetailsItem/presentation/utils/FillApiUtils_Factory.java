/*
 * Dagger factory that builds FillApiUtils from an ApiInfoUtils and the app Configs. create() wraps
 * the two providers in a new factory. Each get() reads both providers and passes the values to
 * newInstance(), which calls the constructor, so every call returns a new FillApiUtils.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils;

import com.ixtabex.Configs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FillApiUtils_Factory implements Factory<FillApiUtils> {
  private final Provider<ApiInfoUtils> apiInfoUtilsProvider;

  private final Provider<Configs> configsProvider;

  public FillApiUtils_Factory(Provider<ApiInfoUtils> apiInfoUtilsProvider,
      Provider<Configs> configsProvider) {
    this.apiInfoUtilsProvider = apiInfoUtilsProvider;
    this.configsProvider = configsProvider;
  }

  @Override
  public FillApiUtils get() {
    // ApiInfoUtils goes first and Configs second, which is the order the constructor declares.
    // Both providers are asked again on each call.
    return newInstance(apiInfoUtilsProvider.get(), configsProvider.get());
  }

  public static FillApiUtils_Factory create(Provider<ApiInfoUtils> apiInfoUtilsProvider,
      Provider<Configs> configsProvider) {
    return new FillApiUtils_Factory(apiInfoUtilsProvider, configsProvider);
  }

  public static FillApiUtils newInstance(ApiInfoUtils apiInfoUtils, Configs configs) {
    return new FillApiUtils(apiInfoUtils, configs);
  }
}
