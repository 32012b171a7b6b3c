package com.ixtabex.di;

import com.ixtabex.module.carhire.domain.repository.CarHireRepository;
import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each injection can build a new CarHireRepository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCarHireRepositoryFactory implements Factory<CarHireRepository> {
  /**
   * The field is named dataApiProvider, but its type is IxtabexServiceEndpoints.
   */
  private final Provider<IxtabexServiceEndpoints> dataApiProvider;

  public RepositoryModule_ProvideCarHireRepositoryFactory(Provider<IxtabexServiceEndpoints> dataApiProvider) {
    this.dataApiProvider = dataApiProvider;
  }

  /**
   * Resolves the endpoints each call and passes them straight into the module.
   */
  @Override
  public CarHireRepository get() {
    return provideCarHireRepository(dataApiProvider.get());
  }

  public static RepositoryModule_ProvideCarHireRepositoryFactory create(
      Provider<IxtabexServiceEndpoints> dataApiProvider) {
    return new RepositoryModule_ProvideCarHireRepositoryFactory(dataApiProvider);
  }

  /**
   * Static builder that forwards to RepositoryModule with the endpoints the caller supplies.
   */
  public static CarHireRepository provideCarHireRepository(IxtabexServiceEndpoints dataApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCarHireRepository(dataApi));
  }
}
