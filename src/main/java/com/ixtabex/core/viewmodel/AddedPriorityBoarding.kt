package com.ixtabex.core.viewmodel

/**
 * The regional flag defaults to false, so callers may omit it.
 */
data class AddedPriorityBoarding(val added: Boolean, val included: Boolean, val weight: Int, val price: Float, val isRegional: Boolean = false)
