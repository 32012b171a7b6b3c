package com.ixtabex.module.flightSearchResult.presentation.adapters

private const val DATE_TEXT_SIZE = 10.0f
private const val PRICE_TEXT_SIZE_BIG = 16.0f
private const val PRICE_TEXT_SIZE_SMALL = 12.0f
/**
 * Fraction applied to the smaller part of a price; 0.75 means that part renders at three quarters
 * of the main size.
 */
private const val PRICE_PERCENTAGE_FRACTIONAL = 0.75f

private const val DAY_ITEM_VIEW_TYPE = 0
private const val SELECTED_DAY_ITEM_VIEW_TYPE = 1
private const val LOADING_VIEW_TYPE = 2

private const val TEXT_SIZE_SMALL = 12
private const val TEXT_SIZE_TINY = 10

/**
 * Sentinel for "no position", outside any valid adapter index, which start at zero.
 */
const val NEGATIVE_POSITION = -1
