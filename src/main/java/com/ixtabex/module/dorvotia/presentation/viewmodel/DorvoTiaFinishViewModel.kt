/*
 * Hilt view model extending DorvoTiaViewModel that exposes a Boolean finished signal as a
 * read-only SharedFlow backed by a private mutable flow.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel

import com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class DorvoTiaFinishViewModel @Inject constructor(
) : DorvoTiaViewModel() {

    /**
     * Created with no replay, so a collector only receives values emitted after it starts
     * collecting.
     */
    private val _finished = MutableSharedFlow<Boolean>()
    val finished: SharedFlow<Boolean> = _finished.asSharedFlow()

}
