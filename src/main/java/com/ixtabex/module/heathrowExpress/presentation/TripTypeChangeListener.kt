/*
 * A function object that forwards each chosen trip item to the view model's trip-type confirmation
 * change and does no UI work itself.
 */
package com.ixtabex.module.heathrowExpress.presentation

import com.ixtabex.module.heathrowExpress.model.HeathrowExpressTripItem

internal class TripTypeChangeListener(
    private val fragment: HeathrowExpressFragment
) : (HeathrowExpressTripItem) -> Unit {
    override fun invoke(item: HeathrowExpressTripItem) {
        fragment.viewModel.changeTripTypeConfirmation(item)
    }
}
