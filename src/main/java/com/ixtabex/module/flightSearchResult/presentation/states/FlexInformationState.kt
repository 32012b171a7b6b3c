/*
 * Models a flex bar's states as sealed, immutable variants with optional left and right loaded and
 * allowed flags, each null by default; only the update and success variants carry a FlexResponse.
 */
package com.ixtabex.module.flightSearchResult.presentation.states

import com.ixtabex.core.model.FlexResponse

/**
 * Sealed, so a when over its variants can be exhaustive without an else branch.
 */
sealed class FlexInformationState {

    /**
     * Unlike the other variants, its one flag is non-null and defaults to true.
     */
    data class FlexInformationInitial(val isLeftAllowed: Boolean = true) : FlexInformationState()

    data class FlexBarShouldBeUpdated(
        val isLeftLoaded: Boolean? = null,
        val isRightLoaded: Boolean? = null,
        val isLeftAllowed: Boolean? = null,
        val isRightAllowed: Boolean? = null,
        val flexResponse: FlexResponse,
    ) : FlexInformationState()

    data class FlexInformationLoadSucceeded(
        val isLeftLoaded: Boolean? = null,
        val isRightLoaded: Boolean? = null,
        val isLeftAllowed: Boolean? = null,
        val isRightAllowed: Boolean? = null,
        val flexResponse: FlexResponse,
    ) : FlexInformationState()

    /**
     * Same flags as the success variant, but no response.
     */
    data class FlexInformationLoadFailed(
        val isLeftLoaded: Boolean? = null,
        val isRightLoaded: Boolean? = null,
        val isLeftAllowed: Boolean? = null,
        val isRightAllowed: Boolean? = null,
    ) : FlexInformationState()

    /**
     * Holds only the loaded flags, with no allowed flags or response.
     */
    data class FlexInformationLoading(
        val isLeftLoaded: Boolean? = null,
        val isRightLoaded: Boolean? = null,
    ) : FlexInformationState()
}
