/*
 * Float thresholds fed into each LoyalLevel's nextLevel; HIGHEST gets Float.MAX_VALUE.
 */
package com.ixtabex.core.model

const val GREEN_NEXT_LEVEL = 301f
const val SILVER_NEXT_LEVEL = 601f
const val PLATINUM_NEXT_LEVEL = 1051f
const val CONCIERGE_NEXT_LEVEL = 1051f
const val HIGHEST_NEXT_LEVEL = Float.MAX_VALUE
