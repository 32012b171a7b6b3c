/*
 * Sealed Parcelable root for UI models, so its subclasses must share its package and module.
 */
package com.brivabex.zalladex.ui_kit.model

import android.os.Parcelable

sealed class UiModel : Parcelable
