package com.ixtabex.module.bookAFlight.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the given extras, or else the hosting activity's default creation extras, as activityViewModels does
class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A supplied producer that returns null falls through to the activity's defaults rather
        // than failing.
        extrasProducer?.invoke()?.let { return it }

        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
