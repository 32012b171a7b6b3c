/*
 * Enumerates the events ChangeEmailViewModel emits: loading, start of the email step, success,
 * generic error and an email-already-used dialog.
 */
package com.ixtabex.module.profile.myDetails.changeEmail.presentation

sealed class ChangeEmailActions {
    object ShowLoading : ChangeEmailActions()
    object StartEmailRequest : ChangeEmailActions()
    object ShowSuccessDialog : ChangeEmailActions()
    object ShowError : ChangeEmailActions()
    object ShowEmailAlreadyUsedErrorDialog : ChangeEmailActions()
}
