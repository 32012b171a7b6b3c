/*
 * Assembles ChangeEmailViewModel from four providers: the change-email and send-email use cases,
 * plus two strings holding a stored username and the HTML content for the change-email message.
 * get() resolves all four in declaration order and passes them to newInstance, which only calls
 * the view-model constructor, while create() only wraps the public constructor. The class metadata
 * lists javax.inject.Named qualifiers, and the two String providers share one type. Swapping them
 * in a constructor call would therefore compile but mix up the username and the HTML body.
 */
package com.ixtabex.module.profile.myDetails.changeEmail.presentation;

import com.ixtabex.module.profile.email.domain.SendEmailUseCase;
import com.ixtabex.module.profile.myDetails.changeEmail.domain.ChangeEmailUseCase;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<ChangeEmailUseCase> changeEmailUseCaseProvider;

  private final Provider<SendEmailUseCase> sendEmailUseCaseProvider;

  private final Provider<String> storedUsernameProvider;

  private final Provider<String> changeUserEmailHtmlContentProvider;

  public ChangeEmailViewModel_Factory(Provider<ChangeEmailUseCase> changeEmailUseCaseProvider,
      Provider<SendEmailUseCase> sendEmailUseCaseProvider,
      Provider<String> storedUsernameProvider,
      Provider<String> changeUserEmailHtmlContentProvider) {
    this.changeEmailUseCaseProvider = changeEmailUseCaseProvider;
    this.sendEmailUseCaseProvider = sendEmailUseCaseProvider;
    this.storedUsernameProvider = storedUsernameProvider;
    this.changeUserEmailHtmlContentProvider = changeUserEmailHtmlContentProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // Every call reads all four providers again, so each view model gets its own values unless a
    // provider caches what it returns.
    return newInstance(changeEmailUseCaseProvider.get(), sendEmailUseCaseProvider.get(), storedUsernameProvider.get(), changeUserEmailHtmlContentProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<ChangeEmailUseCase> changeEmailUseCaseProvider,
      Provider<SendEmailUseCase> sendEmailUseCaseProvider,
      Provider<String> storedUsernameProvider,
      Provider<String> changeUserEmailHtmlContentProvider) {
    return new ChangeEmailViewModel_Factory(changeEmailUseCaseProvider, sendEmailUseCaseProvider, storedUsernameProvider, changeUserEmailHtmlContentProvider);
  }

  public static ChangeEmailViewModel newInstance(ChangeEmailUseCase changeEmailUseCase,
      SendEmailUseCase sendEmailUseCase, String storedUsername,
      String changeUserEmailHtmlContent) {
    return new ChangeEmailViewModel(changeEmailUseCase, sendEmailUseCase, storedUsername, changeUserEmailHtmlContent);
  }
}
