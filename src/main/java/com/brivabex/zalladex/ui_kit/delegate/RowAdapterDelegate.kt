/*
 * Turns RowModel items into RowWidget rows for a delegate-based list adapter. createViewHolder
 * builds a full-width, content-height widget, and bind fills it from the model and sends taps to
 * clickHandler. The RowImage variant picks the image size, 40 or 24, before the image is set.
 */
package com.brivabex.zalladex.ui_kit.delegate

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.model.Clause
import app.ui.model.Identifiable
import app.ui.model.ImageSource
import com.brivabex.zalladex.ui_kit.widget.RowWidget
import com.ixtabex.mobile.R
import adapter.AdapterDelegate
import adapter.BaseViewHolder

class RowAdapterDelegate : AdapterDelegate<RowAdapterDelegate.RowModel, RowAdapterDelegate.RowViewHolder> {

    override val layoutRes: Int = R.layout.internal_row_widget

    /**
     * Read at tap time, so replacing it also affects rows already bound; the default ignores taps.
     */
    var clickHandler: (RowModel) -> Unit = {}

    override fun bind(holder: RowViewHolder, data: RowModel, position: Int) {
        holder.bind(data)
        // A new listener is set on every bind and replaces the one from the item this holder
        // showed before, so recycled rows report their current model.
        holder.setClickListener(View.OnClickListener {
            clickHandler(data)
        })
    }

    override fun createViewHolder(parent: ViewGroup): RowViewHolder {
        return RowViewHolder(RowWidget(parent.context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        })
    }

    data class RowModel(
            override val listId: String,
            val title: Clause,
            val subtitle: Clause? = null,
            val mainImage: RowImage,
            val badgeImage: ImageSource? = null
    ) : Identifiable

    class RowViewHolder(private val rowWidget: RowWidget) : BaseViewHolder<RowModel>(rowWidget) {

        fun setClickListener(listener: View.OnClickListener) {
            rowWidget.setOnClickListener(listener)
        }

        override fun bind(item: RowModel) {
            rowWidget.setTitle(item.title)
            rowWidget.setSubtitle(item.subtitle)
            // the image size follows the image variant
            when (item.mainImage) {
                is RowImage.Image40 -> rowWidget.setImageSize(40)
                is RowImage.Image24 -> rowWidget.setImageSize(24)
            }
            rowWidget.setMainImage(item.mainImage.image)
            rowWidget.setBadgeImage(item.badgeImage)
        }
    }

    /**
     * Sealed, so Image40 and Image24 are the only variants and the when in bind covers both.
     */
    sealed class RowImage {
        abstract val image: ImageSource

        data class Image40(override val image: ImageSource) : RowImage()
        data class Image24(override val image: ImageSource) : RowImage()
    }
}
