/*
 * Data binding adapters that let layout XML set an ImageView's selected flag and a PriceLayout's
 * currency and price through the app:selected, app:currency and app:price attributes.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.bindingadapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.ixtabex.core.view.custom.layout.PriceLayout

@BindingAdapter("app:selected")
fun setSelected(imageView: ImageView, event: Boolean) {
    imageView.isSelected = event
}

@BindingAdapter(value = ["app:currency"])
fun setText(priceLayout: PriceLayout, currency: String) {
    priceLayout.currency = currency
}

@BindingAdapter(value = ["app:price"])
fun setText(priceLayout: PriceLayout, price: Float) {
    priceLayout.setPrice(price)
}
