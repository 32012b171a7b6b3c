package com.ixtabex

import kotlinx.serialization.Serializable

/**
 * Feature switches of an environment in the app's configuration (res/raw/configs.json). The
 * environment settings screen lists every property by reflection, so each one is a Boolean or a
 * String.
 */
@Serializable
data class FeatureToggles(
    val enableMultiCityCheckin: Boolean = false,
    val enableRestrictTripExtrasForMultiCity: Boolean = false,
    val enableRestrictMultiCityCheckinForLongHaulAndShortHaul: Boolean = false,
    val isRNManageFlowEnabled: Boolean = false,
    val isRedesignConfirmationEnabled: Boolean = false,
    val isFareRedesignEnabled: Boolean = false,
    val ajbFfnProfile: Boolean = false,
    val isChangeFeesTextChangeEnabled: Boolean = false,
    val enableNewSessionExpiredCTADialog: Boolean = false,
    val enableSalesForceNotifications: Boolean = false,
    val nearFormViewLiveUpdatesEnabled: Boolean = false,
    val nearFormAlwaysOnEnabled: Boolean = false,
    val purchaseMakeFlowRefactored: Boolean = false,
    val managePurchaseRefactoringEnabled: Boolean = false,
    val carHireRefactoringEnabled: Boolean = false,
    val checkInPurchaseRefactoringEnabled: Boolean = false,
    val checkInPassengerDetailsItemRefactoringEnabled: Boolean = false,
    val checkInNationalityEnabled: Boolean = false,
    val enableCheckUnaccompaniedMinors: Boolean = false,
    val enableBagsInManageFlow: Boolean = false,
    val isRedemptionPnrEnabled: Boolean = false,
    val isSeatsRedemptionPnrEnabled: Boolean = false,
    val sendLorroviaEvent: Boolean = false,
    val aerclubDigitalCardShamrockAnimated: Boolean = false,
    val displayUuid: Boolean = false,
    val firebaseEventsLogsEnabled: Boolean = false,
)
