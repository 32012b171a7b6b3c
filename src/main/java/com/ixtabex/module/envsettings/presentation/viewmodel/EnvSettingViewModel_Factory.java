/*
 * Builds EnvSettingViewModel for Dagger from four use cases, each taken from its own provider.
 * create() only stores the providers and makes no view model. get() resolves the providers in the
 * order list, current config, feature toggles, save, and newInstance passes the results to the
 * view model constructor in that same order. Every get() produces a new view model.
 */
package com.ixtabex.module.envsettings.presentation.viewmodel;

import com.ixtabex.module.envsettings.domain.usecase.GetConfigsListUseCase;
import com.ixtabex.module.envsettings.domain.usecase.GetCurrentConfigUseCase;
import com.ixtabex.module.envsettings.domain.usecase.GetFeatureTogglesUseCase;
import com.ixtabex.module.envsettings.domain.usecase.SaveConfigUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EnvSettingViewModel_Factory implements Factory<EnvSettingViewModel> {
  private final Provider<GetConfigsListUseCase> getConfigsListUseCaseProvider;

  private final Provider<GetCurrentConfigUseCase> getCurrentConfigUseCaseProvider;

  private final Provider<GetFeatureTogglesUseCase> getFeatureTogglesUseCaseProvider;

  private final Provider<SaveConfigUseCase> saveConfigUseCaseProvider;

  /**
   * The providers are kept unresolved, so no use case is built until a view model is requested.
   */
  public EnvSettingViewModel_Factory(
      Provider<GetConfigsListUseCase> getConfigsListUseCaseProvider,
      Provider<GetCurrentConfigUseCase> getCurrentConfigUseCaseProvider,
      Provider<GetFeatureTogglesUseCase> getFeatureTogglesUseCaseProvider,
      Provider<SaveConfigUseCase> saveConfigUseCaseProvider) {
    this.getConfigsListUseCaseProvider = getConfigsListUseCaseProvider;
    this.getCurrentConfigUseCaseProvider = getCurrentConfigUseCaseProvider;
    this.getFeatureTogglesUseCaseProvider = getFeatureTogglesUseCaseProvider;
    this.saveConfigUseCaseProvider = saveConfigUseCaseProvider;
  }

  @Override
  public EnvSettingViewModel get() {
    // Each provider is asked exactly once per call, in argument order. A provider that builds new
    // objects therefore gives each view model its own use case.
    return newInstance(getConfigsListUseCaseProvider.get(), getCurrentConfigUseCaseProvider.get(), getFeatureTogglesUseCaseProvider.get(), saveConfigUseCaseProvider.get());
  }

  public static EnvSettingViewModel_Factory create(
      Provider<GetConfigsListUseCase> getConfigsListUseCaseProvider,
      Provider<GetCurrentConfigUseCase> getCurrentConfigUseCaseProvider,
      Provider<GetFeatureTogglesUseCase> getFeatureTogglesUseCaseProvider,
      Provider<SaveConfigUseCase> saveConfigUseCaseProvider) {
    return new EnvSettingViewModel_Factory(getConfigsListUseCaseProvider, getCurrentConfigUseCaseProvider, getFeatureTogglesUseCaseProvider, saveConfigUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the four use cases build the view model without providers.
   * The parameter order must follow the view model constructor.
   */
  public static EnvSettingViewModel newInstance(GetConfigsListUseCase getConfigsListUseCase,
      GetCurrentConfigUseCase getCurrentConfigUseCase,
      GetFeatureTogglesUseCase getFeatureTogglesUseCase, SaveConfigUseCase saveConfigUseCase) {
    return new EnvSettingViewModel(getConfigsListUseCase, getCurrentConfigUseCase, getFeatureTogglesUseCase, saveConfigUseCase);
  }
}
