/*
 * Builds SaveRecentSearchUseCase instances, each constructed with a BookAFlightRepository obtained
 * from the provider on every get(). create wraps a provider in a new factory, and newInstance
 * constructs directly from a repository already in hand.
 */
package com.ixtabex.module.bookAFlight.domain.useCase;

import com.ixtabex.module.bookAFlight.domain.repository.BookAFlightRepository;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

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
public final class SaveRecentSearchUseCase_Factory implements Factory<SaveRecentSearchUseCase> {
  private final Provider<BookAFlightRepository> repositoryProvider;

  public SaveRecentSearchUseCase_Factory(Provider<BookAFlightRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveRecentSearchUseCase get() {
    // Nothing is cached here: each call constructs a fresh use case, so any scoping must come from
    // the binding that uses this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SaveRecentSearchUseCase_Factory create(
      Provider<BookAFlightRepository> repositoryProvider) {
    return new SaveRecentSearchUseCase_Factory(repositoryProvider);
  }

  public static SaveRecentSearchUseCase newInstance(BookAFlightRepository repository) {
    return new SaveRecentSearchUseCase(repository);
  }
}
