/*
 * Writes the passenger summary text, built by the fragment from the pair's first and second
 * counts, into the passengers field on every emission.
 */
package com.ixtabex.module.heathrowExpress.presentation

import com.ixtabex.databinding.HeathrowExpressFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

internal class PersonSelectionCollector(
    private val layoutBinding: HeathrowExpressFragmentBinding,
    private val fragment: HeathrowExpressFragment
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        layoutBinding.heathrowExpressPassengers.setText(fragment.getPassengerStringByCount(value.first, value.second))
    }
}
