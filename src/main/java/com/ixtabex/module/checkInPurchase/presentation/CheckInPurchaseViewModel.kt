package com.ixtabex.module.checkInPurchase.presentation

/**
 * Number of trailing card digits this screen uses.
 */
private const val CARD_LATEST_DIGIT = 6
