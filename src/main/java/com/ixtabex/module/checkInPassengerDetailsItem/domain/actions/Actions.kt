/*
 * Sealed set of one-shot UI actions for a check-in passenger details item, some carrying data to
 * show or fill.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.domain.actions

import com.ixtabex.core.model.Country

sealed class Actions {

    class ShowProgramLoadingError(val hasFFNData: Boolean) : Actions()

    object OnContactUs : Actions()

    object OnUctNetworkError : Actions()

    object OnRedressNumberHelp : Actions()

    class FillResidenceType(val residencyTypeArray: Array<CharSequence>?) : Actions()

    class FillAddressStates(val country: Country) : Actions()

}
