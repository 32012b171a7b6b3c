/*
 * Callbacks for info, control visibility and resetting a card flip.
 */
package com.ixtabex.module.boardpass.presentation.listeners

interface InfoListener {

    fun onInfo()

    fun setControlsVisibility(isVisibility: Boolean)

    fun resetFlipIfNeeded()
}
