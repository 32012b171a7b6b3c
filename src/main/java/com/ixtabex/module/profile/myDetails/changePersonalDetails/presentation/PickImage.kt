package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation

import android.content.Context
import android.content.Intent

import androidx.activity.result.PickVisualMediaRequest

import b0.b_2

import com.google.common.net.i_2

/**
 * Narrows the picker's base intent to two MIME types by adding EXTRA_MIME_TYPES. Everything else
 * about the request is left to the superclass.
 */
class PickImage : b_2.j_2() {
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        // Pickers that ignore this extra may still offer other file types.
        return super.createIntent(context, input)
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(i_2.Q.toString(),i_2.R.toString()))
    }
}
