package com.ixtabex.module.bookAFlight.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore, as activityViewModels does
class ViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {

    /**
     * Throws if the fragment is not attached to an activity, so call only while attached.
     */
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
