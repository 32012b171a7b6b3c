package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

/**
 * Singleton scope is recorded for the component; the factory still calls provideJson() each time
 * get() runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JsonConverterFactory implements Factory {
  @Override
  public Object get() {
    return provideJsonConverter();
  }

  public static JsonConverterFactory create() {
    return InstanceHolder.instance();
  }

  public static Json provideJsonConverter() {
    // Throws if provideJson() returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJson());
  }

  public Json provideJsonConverterInstance() {
    return provideJsonConverter();
  }

  private static final class InstanceHolder {
    private static final JsonConverterFactory INSTANCE = new JsonConverterFactory();

    static JsonConverterFactory instance() {
      return INSTANCE;
    }
  }
}
