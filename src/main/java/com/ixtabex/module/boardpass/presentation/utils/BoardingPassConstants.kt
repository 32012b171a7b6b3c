/*
 * Holds one internal compile-time constant for terminal number formatting, set to 3.
 */
package com.ixtabex.module.boardpass.presentation.utils

internal object BoardingPassConstants {
    const val TERMINAL_NUMBER_LENGTH_TO_FORMAT = 3
}
