package com.ixtabex.core.utils

/**
 * Choice between the legacy and the refactored purchase screens in the manage-booking flow.
 */
object ManageFlowUtils {

    /**
     * The refactored purchase is used when its feature toggle is on (checked by the caller) and
     * Remote Config has not switched it off; this answers the second half.
     */
    @JvmStatic
    fun shouldUseLegacyPurchase(): Boolean = FirebaseRemoteConfigWrapper.isPurchaseRefactoringDisabled()
}
