package com.ixtabex.module.heathrowExpress.presentation

/**
 * Animation length in milliseconds.
 */
private const val HEATHROW_PRIORITY_ANIMATION_DURATION = 200L
