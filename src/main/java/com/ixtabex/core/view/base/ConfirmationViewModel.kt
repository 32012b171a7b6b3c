/*
 * Keeps one loading flag in a StateFlow and exposes it as LiveData. setIsLoading launches in
 * viewModelScope and swaps the flag through copy.
 */
package com.ixtabex.core.view.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmationViewModel @Inject constructor() : ViewModel() {
    private val state = MutableStateFlow(LoadingState())

    val loadingState = state.asLiveData()

    data class LoadingState(
        val progress: Boolean = false
    )

    fun setIsLoading(isLoading: Boolean) = viewModelScope.launch {
        state.update {
            it.copy(progress = isLoading)
        }
    }
}
