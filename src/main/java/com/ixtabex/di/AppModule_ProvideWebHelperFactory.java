package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import web.WrapperUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideWebHelperFactory implements Factory<WrapperUtils> {
  @Override
  public WrapperUtils get() {
    return provideWebHelper();
  }

  public static AppModule_ProvideWebHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WrapperUtils provideWebHelper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebHelper());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideWebHelperFactory INSTANCE = new AppModule_ProvideWebHelperFactory();
  }
}
