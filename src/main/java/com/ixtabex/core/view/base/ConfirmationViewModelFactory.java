package com.ixtabex.core.view.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfirmationViewModelFactory implements Factory<ConfirmationViewModel> {
  @Override
  public ConfirmationViewModel get() {
    return provideViewModel();
  }

  public static ConfirmationViewModelFactory create() {
    // Lazy holder idiom: the single instance is created on first use, and the JVM makes that
    // creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmationViewModel provideViewModel() {
    return new ConfirmationViewModel();
  }

  public ConfirmationViewModel createViewModel() {
    return provideViewModel();
  }

  private static final class InstanceHolder {
    private static final ConfirmationViewModelFactory INSTANCE = new ConfirmationViewModelFactory();
  }
}
