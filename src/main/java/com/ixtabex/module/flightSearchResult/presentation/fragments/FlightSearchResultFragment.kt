package com.ixtabex.module.flightSearchResult.presentation.fragments

private const val SAVER_TO_SMART_DIALOG_TAG = "SAVER_TO_SMART_DIALOG_TAG"
/**
 * Number of days separating adjacent dates; 3 means a date and the one three days later.
 */
private const val DAYS_GAP = 3
