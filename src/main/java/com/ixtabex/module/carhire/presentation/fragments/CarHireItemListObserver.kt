/*
 * Suspends while forwarding every carHireItem list emission to the pager collector.
 */
package com.ixtabex.module.carhire.presentation.fragments

internal suspend fun CarHireFragment.observeCarHireItemList() {
    viewModel.carHireItem.collect(CarHireItemListCollector(this))
}
