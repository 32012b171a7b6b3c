package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is applied by the component, not here; get() itself returns whatever the module
 * yields each time.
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
public final class AppModule_ProvideCrashlyticsFactory implements Factory<com.google.firebase.crashlytics.FirebaseCrashlytics> {
  @Override
  public com.google.firebase.crashlytics.FirebaseCrashlytics get() {
    return provideCrashlytics();
  }

  public static AppModule_ProvideCrashlyticsFactory create() {
    // The factory holds no state, so one lazily created shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static com.google.firebase.crashlytics.FirebaseCrashlytics provideCrashlytics() {
    // A null from the module fails fast here instead of surfacing later at an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCrashlytics());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCrashlyticsFactory INSTANCE = new AppModule_ProvideCrashlyticsFactory();
  }
}
