/*
 * A tappable row that inflates a title, subtitle, main image and badge image, each filled by its
 * own module-internal setter through TextBinder or ImageBinder. The row's background is resolved
 * once, in init, from the theme's selectable-item attribute, giving press feedback. setImageSize
 * resizes only the main image, to a square.
 */
package com.brivabex.zalladex.ui_kit.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.compat.ThemedResources
import extensions.ImageBinder
import extensions.TextBinder
import app.ui.model.Clause
import app.ui.model.ImageSource
import com.ixtabex.mobile.R

class RowWidget @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : ConstraintLayout(context, set) {

    private val titleText: AppCompatTextView
    private val subtitleText: AppCompatTextView
    private val mainImage: AppCompatImageView
    private val badgeImage: AppCompatImageView

    init {
        View.inflate(context, R.layout.internal_row_widget, this)

        titleText = findViewById(R.id.internal_row_widget_title_text)
        subtitleText = findViewById(R.id.internal_row_widget_subtitle_text)
        mainImage = findViewById(R.id.internal_row_widget_main_image)
        badgeImage = findViewById(R.id.internal_row_widget_badge_image)

        applySelectableBackground()
    }

    private fun applySelectableBackground() {
        val value = TypedValue()
        // Resolving with resolveRefs true follows theme references, so resourceId names the final
        // drawable.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)

        setBackgroundResource(value.resourceId)
    }

    /**
     * Takes a nullable source and uses bindOptional, unlike setMainImage, whose source is
     * required.
     */
    internal fun setBadgeImage(image: ImageSource?) {
        ImageBinder.bindOptional(
            imageView = badgeImage,
            source = image
        )
    }

    internal fun setMainImage(image: ImageSource) {
        ImageBinder.bind(
            imageView = mainImage,
            source = image
        )
    }

    /**
     * A null clause is passed straight to TextBinder.
     */
    internal fun setSubtitle(clause: Clause?) {
        TextBinder.bindClause(
            textView = subtitleText,
            clause = clause
        )
    }

    internal fun setTitle(clause: Clause?) {
        TextBinder.bindClause(
            textView = titleText,
            clause = clause
        )
    }

    internal fun setImageSize(size: Int) {
        // LayoutParams here is ConstraintLayout's, so the cast expects the image's params to be of
        // that type. Width and height get the same converted value, so the image stays square.
        val params = mainImage.layoutParams as LayoutParams
        val rawSize = ThemedResources.dpToPx(context, size)
        params.height = rawSize
        params.width = rawSize

        // Assigning the params back makes the view apply the new size in its next layout.
        mainImage.layoutParams = params
    }
}
