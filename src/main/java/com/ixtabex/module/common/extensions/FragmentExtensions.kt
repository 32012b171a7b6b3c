/*
 * Collects a flow while the fragment's view lifecycle is at least the given state, passing each
 * value to the block.
 */
package com.ixtabex.module.common.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Fragment.collectOnLifecycleState(
    lifecycleState: Lifecycle.State,
    flow: Flow<T>,
    block: suspend (T) -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled below that state and restarts from the start when the state is
        // reached again.
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            flow.collect { block.invoke(it) }
        }
    }
}
