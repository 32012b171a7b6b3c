/*
 * Produces SendEmailRepositoryImpl objects from a SendEmailApiService provider. create and the
 * constructor store the provider, and get resolves a service and passes it to newInstance.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.SendEmailApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so a new email repository results from every get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendEmailRepositoryImpl_Factory implements Factory<SendEmailRepositoryImpl> {
  private final Provider<SendEmailApiService> sendEmailApiServiceProvider;

  public SendEmailRepositoryImpl_Factory(
      Provider<SendEmailApiService> sendEmailApiServiceProvider) {
    this.sendEmailApiServiceProvider = sendEmailApiServiceProvider;
  }

  @Override
  public SendEmailRepositoryImpl get() {
    // The provider is asked on each call, leaving the factory without state beyond the stored
    // provider.
    return newInstance(sendEmailApiServiceProvider.get());
  }

  public static SendEmailRepositoryImpl_Factory create(
      Provider<SendEmailApiService> sendEmailApiServiceProvider) {
    return new SendEmailRepositoryImpl_Factory(sendEmailApiServiceProvider);
  }

  /**
   * Lets callers that already hold a SendEmailApiService construct the repository without any
   * provider.
   */
  public static SendEmailRepositoryImpl newInstance(SendEmailApiService sendEmailApiService) {
    return new SendEmailRepositoryImpl(sendEmailApiService);
  }
}
