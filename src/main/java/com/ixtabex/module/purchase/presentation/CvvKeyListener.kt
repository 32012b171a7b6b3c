package com.ixtabex.module.purchase.presentation

import android.text.InputType
import android.text.method.NumberKeyListener

/**
 * Lets only digits into the card security code, shown masked.
 */
internal class CvvKeyListener : NumberKeyListener() {
    override fun getAcceptedChars(): CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')

    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
}
