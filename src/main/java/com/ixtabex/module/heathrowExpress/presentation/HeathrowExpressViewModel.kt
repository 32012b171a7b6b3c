package com.ixtabex.module.heathrowExpress.presentation

/**
 * Delay in milliseconds applied to passenger selection.
 */
private const val PERSON_SELECTION_DELAY = 50L
