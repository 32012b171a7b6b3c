/*
 * Signals that the email update returned errors without the already-used code.
 */
package com.ixtabex.module.profile.myDetails.changeEmail.domain

class UnrecognisedEmailErrorException : Exception()
