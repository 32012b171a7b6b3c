/*
 * Dagger factory that builds a CarHireViewModel from six providers: a SavedStateHandle, an
 * AnalyticsTracker and four car-hire use cases. create() wraps the providers in a new factory.
 * get() takes one value from each provider and passes them to newInstance() in constructor order.
 * newInstance() can also be called directly with ready values. The factory caches nothing, so
 * every get() builds a new view model and asks each provider again.
 */
package com.ixtabex.module.carhire.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.module.carhire.domain.usecases.BookCarHireUseCase;
import com.ixtabex.module.carhire.domain.usecases.GetAgeInfoLinkUseCase;
import com.ixtabex.module.carhire.domain.usecases.GetCarHireListUseCase;
import com.ixtabex.module.carhire.domain.usecases.RemoveBookedCarHireUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CarHireViewModel_Factory implements Factory<CarHireViewModel> {
  // None of these providers is read until get(), so building the factory resolves none of the view
  // model's dependencies.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<GetCarHireListUseCase> getCarHireListUseCaseProvider;

  private final Provider<GetAgeInfoLinkUseCase> getAgeInfoLinkUseCaseProvider;

  private final Provider<BookCarHireUseCase> bookCarHireUseCaseProvider;

  private final Provider<RemoveBookedCarHireUseCase> removeBookedCarHireUseCaseProvider;

  // Only stores the providers and calls none of them. Their values are fetched later, once per
  // get().
  public CarHireViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<GetCarHireListUseCase> getCarHireListUseCaseProvider,
      Provider<GetAgeInfoLinkUseCase> getAgeInfoLinkUseCaseProvider,
      Provider<BookCarHireUseCase> bookCarHireUseCaseProvider,
      Provider<RemoveBookedCarHireUseCase> removeBookedCarHireUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.getCarHireListUseCaseProvider = getCarHireListUseCaseProvider;
    this.getAgeInfoLinkUseCaseProvider = getAgeInfoLinkUseCaseProvider;
    this.bookCarHireUseCaseProvider = bookCarHireUseCaseProvider;
    this.removeBookedCarHireUseCaseProvider = removeBookedCarHireUseCaseProvider;
  }

  @Override
  public CarHireViewModel get() {
    // Each call fetches one value per provider in newInstance's parameter order: handle,
    // analytics, list, age-info link, book, remove. Two calls give two separate view models.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), getCarHireListUseCaseProvider.get(), getAgeInfoLinkUseCaseProvider.get(), bookCarHireUseCaseProvider.get(), removeBookedCarHireUseCaseProvider.get());
  }

  // Allocates a new factory on every call, because each factory holds its own set of providers.
  // This differs from the no-argument factories nearby, which share one instance.
  public static CarHireViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<GetCarHireListUseCase> getCarHireListUseCaseProvider,
      Provider<GetAgeInfoLinkUseCase> getAgeInfoLinkUseCaseProvider,
      Provider<BookCarHireUseCase> bookCarHireUseCaseProvider,
      Provider<RemoveBookedCarHireUseCase> removeBookedCarHireUseCaseProvider) {
    return new CarHireViewModel_Factory(savedStateHandleProvider, analyticsProvider, getCarHireListUseCaseProvider, getAgeInfoLinkUseCaseProvider, bookCarHireUseCaseProvider, removeBookedCarHireUseCaseProvider);
  }

  // Builds the view model with no providers involved. get() goes through this method too, so both
  // paths call the constructor the same way.
  public static CarHireViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsTracker analytics, GetCarHireListUseCase getCarHireListUseCase,
      GetAgeInfoLinkUseCase getAgeInfoLinkUseCase, BookCarHireUseCase bookCarHireUseCase,
      RemoveBookedCarHireUseCase removeBookedCarHireUseCase) {
    return new CarHireViewModel(savedStateHandle, analytics, getCarHireListUseCase, getAgeInfoLinkUseCase, bookCarHireUseCase, removeBookedCarHireUseCase);
  }
}
