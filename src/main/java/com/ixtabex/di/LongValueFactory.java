package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope; the result is a supplier of the current time, not a fixed time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LongValueFactory implements Factory {
  @Override
  public Object get() {
    return provideLongValue();
  }

  public static LongValueFactory create() {
    return InstanceHolder.instance();
  }

  public static kotlin.jvm.functions.Function0<Long> provideLongValue() {
    // A supplier is provided instead of a Long, so each read gives a fresh time even though one
    // supplier instance is shared.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCurrentTimeSupplier());
  }

  public kotlin.jvm.functions.Function0<Long> provideLongValueInstance() {
    return provideLongValue();
  }

  private static final class InstanceHolder {
    private static final LongValueFactory INSTANCE = new LongValueFactory();

    static LongValueFactory instance() {
      return INSTANCE;
    }
  }
}
