/*
 * Shows or hides the error label and sets its text from a string resource for each error state.
 */
package com.ixtabex.module.carhire.presentation.fragments

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CarHireFragment.observeErrorMessage() {
    // collectLatest cancels an unfinished update once a newer state arrives.
    viewModel.errorMessageCarHire.collectLatest {
        binding.carHireErrorMessage.isVisible = it.isVisible
        binding.carHireErrorMessage.setText(getString(it.message))
    }
}
