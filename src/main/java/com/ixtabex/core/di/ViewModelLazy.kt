package com.ixtabex.core.di

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Lazy handle that builds its view model through the fragment's ViewModelStore, so the provider
 * lambda runs only when the store has no instance of this class yet.
 */
public class ViewModelLazy<VM : ViewModel>(
	private val viewModelClass: KClass<VM>,
	private val fragment: Fragment,
	private val viewModelProvider: () -> VM
) : Lazy<VM> {

	private var cachedValue: VM? = null

	override fun isInitialized(): Boolean {
		return cachedValue != null
	}

	override val value: VM
		get() {
			var viewModel = cachedValue
			if (viewModel == null) {
				// The factory hands out whatever the provider lambda builds, so the fragment's store keeps one instance
				val provider = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
					@Suppress("UNCHECKED_CAST")
					override fun <T : ViewModel> create(modelClass: Class<T>): T {
						val created = viewModelProvider.invoke()
						return created as T
					}

				})
				// The store keys instances by class, so a retained instance from before a
				// configuration change is returned and the lambda is not invoked again.
				viewModel = provider.get(viewModelClass.java)
				cachedValue = viewModel
			}

			return viewModel
		}

}

/**
 * View model of this fragment, kept in the fragment's ViewModelStore; the provider builds it only
 * when the store has none of this class yet.
 */
@MainThread
public inline fun <reified VM : ViewModel> Fragment.viewModel(
	noinline viewModelProvider: () -> VM
): Lazy<VM> = ViewModelLazy(VM::class, this, viewModelProvider)

@MainThread
public inline fun <reified VM : ViewModel> Fragment.viewModels(
	noinline viewModelProvider: () -> VM
): Lazy<VM> = viewModel(viewModelProvider)

@MainThread
public inline fun <reified VM : ViewModel> Fragment.viewModelOf(
	noinline viewModelProvider: () -> VM
): Lazy<VM> = viewModel(viewModelProvider)
