/*
 * Photo-picker contract that reuses the standard PickVisualMedia intent and adds EXTRA_MIME_TYPES
 * listing Guava's JPEG and PNG media types, so pickers honouring that extra offer only those two
 * formats.
 */
package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation

import android.content.Context
import android.content.Intent

import androidx.activity.result.PickVisualMediaRequest

import androidx.activity.result.contract.ActivityResultContracts

import com.google.common.net.MediaType

class PickImage : ActivityResultContracts.PickVisualMedia() {
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        return super.createIntent(context, input)
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(MediaType.JPEG.toString(),MediaType.PNG.toString()))
    }
}
