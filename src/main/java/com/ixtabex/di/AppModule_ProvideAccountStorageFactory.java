package com.ixtabex.di;

import com.ixtabex.network.utils.AccountStorageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAccountStorageFactory implements Factory<AccountStorageUtils> {
  @Override
  public AccountStorageUtils get() {
    return provideAccountStorage();
  }

  public static AppModule_ProvideAccountStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountStorageUtils provideAccountStorage() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAccountStorage());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAccountStorageFactory INSTANCE = new AppModule_ProvideAccountStorageFactory();
  }
}
