/*
 * Builds SendEmailUseCase objects: the constructor keeps two providers, and each get() call takes
 * one repository and one customer from them and hands both to newInstance. Nothing is cached here,
 * so whether repeated get() calls share objects depends only on how the supplied providers behave.
 */
package com.ixtabex.module.profile.email.domain;

import com.ixtabex.network.model.Customer;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class SendEmailUseCase_Factory implements Factory<SendEmailUseCase> {
  private final Provider<SendEmailRepository> repositoryProvider;

  private final Provider<Customer> storedCustomerProvider;

  public SendEmailUseCase_Factory(Provider<SendEmailRepository> repositoryProvider,
      Provider<Customer> storedCustomerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storedCustomerProvider = storedCustomerProvider;
  }

  @Override
  public SendEmailUseCase get() {
    // The repository provider is queried first, so if it throws, the customer provider is never
    // asked.
    return newInstance(repositoryProvider.get(), storedCustomerProvider.get());
  }

  public static SendEmailUseCase_Factory create(Provider<SendEmailRepository> repositoryProvider,
      Provider<Customer> storedCustomerProvider) {
    return new SendEmailUseCase_Factory(repositoryProvider, storedCustomerProvider);
  }

  public static SendEmailUseCase newInstance(SendEmailRepository repository,
      Customer storedCustomer) {
    return new SendEmailUseCase(repository, storedCustomer);
  }
}
