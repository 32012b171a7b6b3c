/*
 * Closed set of two singleton view actions, matchable exhaustively in a when.
 */
package com.ixtabex.module.checkInPurchase.presentation

sealed class ViewActions {
    object FieldsNeedValidation : ViewActions()
    object TncNeedsToBeAgreed : ViewActions()
}
