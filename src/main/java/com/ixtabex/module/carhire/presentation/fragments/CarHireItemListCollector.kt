/*
 * Pushes each emitted car hire list, which may be null, straight into the fragment's pager adapter
 * through submitList.
 */
package com.ixtabex.module.carhire.presentation.fragments

import com.ixtabex.search.view.extras.carhire.CarHireItem

import kotlinx.coroutines.flow.FlowCollector

internal class CarHireItemListCollector(
    private val fragment: CarHireFragment,
) : FlowCollector<List<CarHireItem>?> {
    override suspend fun emit(value: List<CarHireItem>?) {
        fragment.carHirePagerAdapter.submitList(value)
    }
}
