/*
 * Builds a () -> ViewModelProvider.Factory producer; each invoke resolves the lazy owner and
 * returns the factory a ViewModelProvider should use.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's default ViewModel factory, falling back to the fragment's own.
class DefaultViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        val defaultFactory: ViewModelProvider.Factory
        // The first access runs the lazy initializer, and later calls reuse that same owner.
        val storeOwner = ownerDelegate.value
        // Owners not implementing HasDefaultViewModelProviderFactory produce null here, which
        // triggers the fragment fallback.
        val hasDefaultProviderFactory = if (storeOwner is HasDefaultViewModelProviderFactory)
            storeOwner.defaultViewModelProviderFactory else null

        defaultFactory = hasDefaultProviderFactory ?: fragment.defaultViewModelProviderFactory

        return defaultFactory
    }
}
