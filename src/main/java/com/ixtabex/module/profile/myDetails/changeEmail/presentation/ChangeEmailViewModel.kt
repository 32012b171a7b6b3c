/*
 * Runs the email change in two steps. sendChangeEmailRequest gets a verification token from
 * ChangeEmailUseCase and keeps it, and sendEmailRequest then sends the encoded token, the address
 * and the injected HTML content through SendEmailUseCase. Each result from either flow becomes one
 * ChangeEmailActions value emitted on actions. The current email is exposed as a StateFlow seeded
 * from storedUsername.
 */
package com.ixtabex.module.profile.myDetails.changeEmail.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.encodeToken
import com.ixtabex.module.profile.email.domain.SendEmailUseCase
import com.ixtabex.module.profile.myDetails.changeEmail.domain.ChangeEmailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val changeEmailUseCase: ChangeEmailUseCase,
    private val sendEmailUseCase: SendEmailUseCase,
    @Named("storedUsername") private val storedUsername: String,
    @Named("changeUserEmailHtmlContent") private val changeUserEmailHtmlContent: String,
) : ViewModel() {

    /**
     * Set to storedUsername in init and never changed after that.
     */
    private val _actualEmailStateFlow = MutableStateFlow("")
    val actualEmailStateFlow: StateFlow<String> = _actualEmailStateFlow

    /**
     * With no replay or buffer, an action emitted while nothing collects is lost.
     */
    private val _actions = MutableSharedFlow<ChangeEmailActions>()
    val actions: SharedFlow<ChangeEmailActions> = _actions.asSharedFlow()

    /**
     * Only a successful sendChangeEmailRequest sets this, so sendEmailRequest must come after it.
     */
    private var emailVerificationToken: String = ""

    init {
        _actualEmailStateFlow.value = storedUsername
    }

    fun sendChangeEmailRequest(email: String) {
        viewModelScope.launch {
            changeEmailUseCase(email).collect { resource ->
                val action = when (resource) {
                    is Resource.Loading -> ChangeEmailActions.ShowLoading
                    is Resource.Success -> {
                        // Null or blank data gives no usable token, so it counts as an error and
                        // the previous token is kept.
                        if (resource.data.isNullOrBlank()) {
                            ChangeEmailActions.ShowError
                        } else {
                            emailVerificationToken = resource.data
                            ChangeEmailActions.StartEmailRequest
                        }
                    }

                    is Resource.Error -> {
                        // Only a message exactly equal to "300" opens the already-used dialog; any
                        // other or null message shows the generic error.
                        if (resource.exception.message.equals("300")) {
                            ChangeEmailActions.ShowEmailAlreadyUsedErrorDialog
                        } else ChangeEmailActions.ShowError
                    }
                }
                _actions.emit(action)
            }
        }
    }

    fun sendEmailRequest(email: String) {
        // The token is read before launch, so later changes do not affect this request.
        val encodedToken = emailVerificationToken.encodeToken()
        viewModelScope.launch {
            sendEmailUseCase(
                encodedToken,
                email,
                changeUserEmailHtmlContent,
            ).collect { resource ->
                val action = when (resource) {
                    is Resource.Loading -> ChangeEmailActions.ShowLoading
                    is Resource.Success -> ChangeEmailActions.ShowSuccessDialog
                    is Resource.Error -> ChangeEmailActions.ShowError
                }
                // Every emission, Loading included, maps to exactly one action.
                _actions.emit(action)
            }
        }
    }
}
