/*
 * Signals that the new email address is already in use; its message is the code "300".
 */
package com.ixtabex.module.profile.myDetails.changeEmail.domain

class EmailAlreadyUsedException : Exception(EMAIL_ALREADY_USED_ERROR_CODE) {

    private companion object {

        private const val EMAIL_ALREADY_USED_ERROR_CODE = "300"
    }
}
