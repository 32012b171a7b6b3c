/*
 * Builds ChangePersonalDetailsViewModel from an application Context and three stored strings:
 * first name, second name and birth date. get() resolves the four providers in order and passes
 * the results to newInstance, which calls the constructor directly, while create() only wraps the
 * public constructor. Per the class metadata, the Context is qualified as the application context
 * and the strings through javax.inject.Named. The three String parameters are therefore told apart
 * only by their qualifiers and their position.
 */
package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation;

import android.content.Context;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@ScopeMetadata
public final class ChangePersonalDetailsViewModel_Factory implements Factory<ChangePersonalDetailsViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<String> storedFirstNameProvider;

  private final Provider<String> storedSecondNameProvider;

  private final Provider<String> storedBirthDateProvider;

  public ChangePersonalDetailsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<String> storedFirstNameProvider, Provider<String> storedSecondNameProvider,
      Provider<String> storedBirthDateProvider) {
    this.appContextProvider = appContextProvider;
    this.storedFirstNameProvider = storedFirstNameProvider;
    this.storedSecondNameProvider = storedSecondNameProvider;
    this.storedBirthDateProvider = storedBirthDateProvider;
  }

  @Override
  public ChangePersonalDetailsViewModel get() {
    // Each provider is read once per view model, so the strings passed in reflect the stored
    // values at that moment.
    return newInstance(appContextProvider.get(), storedFirstNameProvider.get(), storedSecondNameProvider.get(), storedBirthDateProvider.get());
  }

  public static ChangePersonalDetailsViewModel_Factory create(
      Provider<Context> appContextProvider, Provider<String> storedFirstNameProvider,
      Provider<String> storedSecondNameProvider, Provider<String> storedBirthDateProvider) {
    return new ChangePersonalDetailsViewModel_Factory(appContextProvider, storedFirstNameProvider, storedSecondNameProvider, storedBirthDateProvider);
  }

  public static ChangePersonalDetailsViewModel newInstance(Context appContext,
      String storedFirstName, String storedSecondName, String storedBirthDate) {
    return new ChangePersonalDetailsViewModel(appContext, storedFirstName, storedSecondName, storedBirthDate);
  }
}
