/*
 * Context helpers that build a non-cancellable, indeterminate progress dialog with an animated
 * vector icon and a loading message, and read a UTF-8 asset file into one string.
 */
package com.ixtabex.core.utils

import android.app.ProgressDialog
import android.content.Context
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ixtabex.mobile.R
import java.nio.charset.StandardCharsets

fun Context.createProgressDialog(): ProgressDialog {
	val icon = AnimatedVectorDrawableCompat.create(this, R.drawable.progress_bar_animated)

	return ProgressDialog(this).apply {
		setIndeterminateDrawable(icon)
		isIndeterminate = true
		setCanceledOnTouchOutside(false)
		// With setCanceledOnTouchOutside(false) above, only code can dismiss the dialog; neither
		// outside touches nor the back key close it.
		setCancelable(false)
		setMessage(this@createProgressDialog.getString(R.string.loading))
	}
}

// Lines of the asset are concatenated without line separators
fun Context.readAssetText(filePath: String): String =
	assets.open(filePath)
		.bufferedReader(StandardCharsets.UTF_8)
		.use { reader -> reader.lineSequence().joinToString("") }
