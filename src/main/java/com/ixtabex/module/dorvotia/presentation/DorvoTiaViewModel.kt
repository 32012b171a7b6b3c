/*
 * Base view model that exposes an error string resource id as read-only LiveData, while subclasses
 * post through the protected mutable state.
 */
package com.ixtabex.module.dorvotia.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class DorvoTiaViewModel
@Inject constructor() : ViewModel() {

    protected val dorvoTiaErrorMessageState = MutableLiveData<Int>()
    val dorvoTiaErrorMessage: LiveData<Int> = dorvoTiaErrorMessageState
}
