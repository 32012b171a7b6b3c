/*
 * Dagger factory for ApiInfoUtils, which takes no dependencies. get() and newInstance() each build
 * a new ApiInfoUtils, while create() returns one shared factory held in the lazily loaded
 * InstanceHolder.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiInfoUtils_Factory implements Factory<ApiInfoUtils> {
  @Override
  public ApiInfoUtils get() {
    return newInstance();
  }

  public static ApiInfoUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiInfoUtils newInstance() {
    // A fresh object on every call, because this factory caches nothing.
    return new ApiInfoUtils();
  }

  private static final class InstanceHolder {
    private static final ApiInfoUtils_Factory INSTANCE = new ApiInfoUtils_Factory();
  }
}
