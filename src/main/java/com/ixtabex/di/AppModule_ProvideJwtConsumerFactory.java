package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jose4j.jwt.consumer.JwtConsumer;

/**
 * Singleton scope: one JwtConsumer is shared across its dependents.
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
public final class AppModule_ProvideJwtConsumerFactory implements Factory<JwtConsumer> {
  @Override
  public JwtConsumer get() {
    return provideJwtConsumer();
  }

  public static AppModule_ProvideJwtConsumerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JwtConsumer provideJwtConsumer() {
    // The module builds the consumer; a null result throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJwtConsumer());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideJwtConsumerFactory INSTANCE = new AppModule_ProvideJwtConsumerFactory();
  }
}
