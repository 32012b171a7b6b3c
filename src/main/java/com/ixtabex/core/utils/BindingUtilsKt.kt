/*
 * Supplies data binding adapters so layout XML attributes can set images, text and visibility on
 * views from view-model values. Image adapters map a bag size to a drawable or load a URL through
 * Picasso. Text adapters resolve LocalizedText and LocalizedMessage resource ids with their format
 * arguments. Visibility adapters turn nullable flags into View states and leave the view untouched
 * on null. The "data" adapters pass a bound value on to the list's or pager's adapter when it is a
 * ValueConsumer, and where two adapters share an attribute name, data binding picks one by the
 * bound value's type.
 */
@file:JvmName("BindingUtilsKt")

package com.ixtabex.core.utils

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixtabex.core.view.custom.layout.RadioButtonLayout
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.core.view.custom.view.HorizontalListView
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.core.viewmodel.LocalizedText
import com.ixtabex.mobile.R
import com.ixtabex.network.model.Bag
import com.squareup.picasso.Picasso

/**
 * A null bag or a null bagSize gives 0, which selects the "none" image.
 */
private fun Bag?.parseBagSize() = this?.bagSize?.toInt() ?: 0

@BindingAdapter("bagImage")
fun ImageView.setBagImage(bag: Bag?) {
    val bagSize = bag.parseBagSize()

    setImageResource(
        when {
            // Thresholds are exclusive upper bounds: 20 gives small, 25 medium, 35 large and 40
            // extra large; a negative size falls into small.
            bagSize == 0 -> R.drawable.ic_rebranding_bag_none
            bagSize < 25 -> R.drawable.ic_rebranding_bag_small
            bagSize < 30 -> R.drawable.ic_rebranding_bag_medium
            bagSize < 40 -> R.drawable.ic_rebranding_bag_large
            else -> R.drawable.ic_rebranding_bag_extra_large
        }
    )
}

/**
 * Binds a URL with no placeholder by delegating with null.
 */
@BindingAdapter(value = ["srcUrl"], requireAll = true)
fun ImageView.setSrcUrl(value: String?) = setImageUrlWithPlaceholder(value, null)

/**
 * With requireAll false this also runs when only one attribute is set, and the missing one arrives
 * as null; fit() waits until the view is measured and centerCrop fills its bounds.
 */
@BindingAdapter(value = ["srcUrl", "placeholder"], requireAll = false)
fun ImageView.setImageUrlWithPlaceholder(url: String?, placeholder: Drawable?) {
    Picasso.get()
            .load(url)
            .fit()
            .centerCrop()
            .apply {
                placeholder?.let {
                    placeholder(it)
                }
            }
            .into(this)
}

@BindingAdapter(value = ["drawable"])
fun ImageView.setDrawableResource(@DrawableRes resId: Int) {
    this.setImageDrawable(context.resources.getDrawable(resId))
}


@BindingAdapter(value = ["patternedPlural"])
fun TextView.setPatternedPlural(text: LocalizedText?) {
    this.text = text?.let {
        // The first argument must be an Int and picks the plural form; only the remaining ones are
        // format arguments, so [3, "bags"] calls getQuantityString(resId, 3, "bags"). Null text,
        // null arguments, an empty list or a non-Int first argument all give "".
        it.arguments?.let { arguments ->
            if (arguments.isNotEmpty() && arguments[0] is Int) {
                if (arguments.size == 1) resources.getQuantityString(it.resId, arguments[0] as Int)
                else resources.getQuantityString(it.resId, arguments[0] as Int, *arguments.copyOfRange(1, arguments.size))
            } else {
                ""
            }
        }
    } ?: ""
}

/**
 * The same "data" attribute is declared for three view types; a non-ValueConsumer adapter ignores
 * the value, and the unchecked cast needs the adapter's type to match data.
 */
@BindingAdapter(value = ["data"])
fun <T> RecyclerView.setRecyclerViewProperties(data: T) {
    if (adapter is ValueConsumer<*>) {
        (adapter as ValueConsumer<T>).accept(data)
    }
}

@BindingAdapter(value = ["data"])
fun <T> ViewPager.setRecyclerViewProperties(data: T) {
    if (adapter is ValueConsumer<*>) {
        (adapter as ValueConsumer<T>).accept(data)
    }
}

@BindingAdapter(value = ["data"])
fun <T> HorizontalListView.setRecyclerViewProperties(data: T) {
    if (adapter is ValueConsumer<*>) {
        (adapter as ValueConsumer<T>).accept(data)
    }
}

@BindingAdapter("textOrGoneIfEmpty")
fun TextView.setTextResOrGone(@StringRes integer: Int?) {
    // A null resource id hides the view; a non-null id shows it and sets the text.
    integer?.let {
        visibility = View.VISIBLE
        text = context.getText(it)
    } ?: run { visibility = View.GONE }
}

@BindingAdapter("textOrGoneIfEmpty")
fun TextView.setTextOrGone(text: String?) {
    // Null or "" hides the view; whitespace-only text counts as non-empty and is shown.
    if (TextUtils.isEmpty(text)) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
}

@BindingAdapter("text")
fun FloatLabelView.setFloatLabelText(newText: String?) {
    setText(newText)
}

@BindingAdapter("patternedText")
fun TextView.setPatternedText(pattern: LocalizedMessage?) {
    // Null gives ""; without arguments the string is used as is, otherwise it is formatted with
    // the spread arguments.
    this.text = if (pattern == null) {
        ""
    } else {
        if (pattern.arguments.isNullOrEmpty()) {
            resources.getString(pattern.resId)
        } else {
            resources.getString(pattern.resId, *pattern.arguments)
        }
    }
}

@BindingAdapter("patternedText")
fun FloatLabelView.setPatternedFloatLabelText(pattern: LocalizedMessage?) {
    val text = if (pattern == null) {
        ""
    } else {
        if (pattern.arguments.isNullOrEmpty()) {
            resources.getString(pattern.resId)
        } else {
            resources.getString(pattern.resId, *pattern.arguments)
        }
    }
    setText(text)
}

/**
 * A non-null value on any view that is not a RadioButtonLayout throws ClassCastException; null
 * does nothing.
 */
@BindingAdapter("state_error")
fun View.setStateError(shouldSetError: Boolean?) =
    shouldSetError?.let {
        (this as RadioButtonLayout).setStateError(it)
    }

@BindingAdapter("isGone")
fun View.setGone(isGone: Boolean?) =
    isGone?.let {
        visibility = if (it) View.GONE else View.VISIBLE
    }

@BindingAdapter("isInvisible")
fun View.setInvisible(isInvisible: Boolean?) =
    isInvisible?.let {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        visibility = if (it) View.INVISIBLE else View.VISIBLE
    }

@BindingAdapter("isVisible")
fun View.setVisible(isVisible: Boolean?) =
    isVisible?.let {
        // False gives GONE, so a hidden view takes no space.
        visibility = if (it) View.VISIBLE else View.GONE
    }

/**
 * For a pair of buttons of which one is shown at a time: the view goes while its state holds, as the car hire
 * card's reserve button once the car is reserved and its remove button while it is not.
 */
@BindingAdapter("isShown")
fun View.setShown(isShown: Boolean?) =
    isShown?.let {
        visibility = if (it) View.GONE else View.VISIBLE
    }
