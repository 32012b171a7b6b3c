/*
 * Data-binding adapters that let layout XML set a left compound drawable, a top margin,
 * link-clickable spanned text, and a text appearance followed by a font from assets.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.bidingadapters

import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("app:drawableLeftCompat")
fun setImageViewResource(textView: TextView, resource: Int) {
    textView.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0)
}

@BindingAdapter("app:layoutMarginTop")
fun setLayoutMarginTop(view: View, top: Float) {
    // The unchecked cast throws ClassCastException unless the parent supplies MarginLayoutParams,
    // and toInt truncates, so 12.7 becomes 12 pixels.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = top.toInt()
    view.layoutParams = params
}

@BindingAdapter("app:textWithMovementMethod")
fun setText(view: TextView, spannableString: SpannableString) {
    view.text = spannableString
    // Without LinkMovementMethod, ClickableSpans in the text would ignore taps.
    view.movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("app:textStyle", "app:fontPath")
fun setTextAppearanceAndTypeface(view: TextView, textStyle: Int, fontPath: String) {
    view.setTextAppearance(view.context, textStyle)
    // The font is set after the appearance so that it replaces the appearance's typeface.
    view.typeface = Typeface.createFromAsset(view.context.assets, fontPath)
}
