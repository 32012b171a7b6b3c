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
public final class JwtConsumerFactory implements Factory<JwtConsumer> {
  @Override
  public JwtConsumer get() {
    return provideJwtConsumer();
  }

  public static JwtConsumerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JwtConsumer provideJwtConsumer() {
    // The module builds the consumer; a null result throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJwtConsumer());
  }

  private static final class InstanceHolder {
    private static final JwtConsumerFactory INSTANCE = new JwtConsumerFactory();
  }
}
