/*
 * Dagger factory that builds ConfirmationViewModel with its no-argument constructor. The factory
 * itself is one shared instance, but get, newInstance and createViewModel each return a new view
 * model.
 */
package com.ixtabex.core.view.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfirmationViewModel_Factory implements Factory<ConfirmationViewModel> {
  @Override
  public ConfirmationViewModel get() {
    return newInstance();
  }

  public static ConfirmationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmationViewModel newInstance() {
    return new ConfirmationViewModel();
  }

  public ConfirmationViewModel createViewModel() {
    return newInstance();
  }

  /**
   * Initialized when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final ConfirmationViewModel_Factory INSTANCE = new ConfirmationViewModel_Factory();
  }
}
