package com.ixtabex.module.travelExtrasLounge.presentation.fragments

/**
 * Pages kept alive on each side of the current page before the pager recreates them.
 */
private const val OFFSCREEN_PAGE_LIMIT = 4
