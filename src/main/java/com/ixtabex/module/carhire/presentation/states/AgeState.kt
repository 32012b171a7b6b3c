/*
 * Immutable pair of flags: whether age is checked and whether the age selector shows.
 */
package com.ixtabex.module.carhire.presentation.states

data class AgeState(
    val isChecked: Boolean,
    val ageSelectorVisibility: Boolean,
)
