/*
 * Sealed set of two singleton actions, going back and opening the terms, so a `when` over them can
 * be exhaustive.
 */
package com.ixtabex.module.travelExtrasLounge.domain.actions

sealed class LoungeActions {
    object OnBack: LoungeActions()
    object OnOpenTerms: LoungeActions()
}
