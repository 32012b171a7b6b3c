/*
 * Callbacks for flipping the boarding pass card, sharing and saving.
 */
package com.ixtabex.module.boardpass.presentation.listeners

interface BoardingPassInteractionListener {

    fun onCardFlip(isFlipped: Boolean)

    fun onShareClick()

    fun onSaveClick()
}
