package com.ixtabex.module.purchase.presentation

private const val FULL_PERCENT = 100

/**
 * Shared date index and length constants, kept public for use outside this file.
 */
const val DATE_INDEX_INDENT = 3
const val DATE_INDEX_NONEXISTENT = 6
const val DATE_LAST_DIGITS = 4
