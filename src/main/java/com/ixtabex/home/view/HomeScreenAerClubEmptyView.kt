/*
 * Builds an empty-state home card that shows a fixed background image cropped and rounded to the
 * card's size. The constructor inflates the layout, sets the horizontal padding and the card
 * height, and then defers the image work with post. This lets the ImageView be measured first, so
 * the crop can use its real width and height.
 */
package com.ixtabex.home.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.ixtabex.core.utils.CenterCropTransformation
import com.ixtabex.core.utils.RoundedCornersTransformation
import com.ixtabex.databinding.HomeScreenEmptyViewBinding
import com.ixtabex.mobile.R

class HomeScreenAerClubEmptyView(context: Context) : LinearLayout(context) {

    init {
        // Passing true attaches the inflated layout straight to this LinearLayout, so no addView
        // call is needed.
        val binding: HomeScreenEmptyViewBinding =
            HomeScreenEmptyViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

        val resources = context.resources
        val margin = resources.getDimensionPixelSize(R.dimen.profile_margin)
        binding.root.setPadding(margin, 0, margin, 0)

        val heightPixels = resources.getDimensionPixelSize(R.dimen.home_screen_card_height_small)
        binding.cardContainer.layoutParams =
            binding.cardContainer.layoutParams.apply { height = heightPixels }

        val background = binding.homeScreenEmptyViewBackground

        background.scaleType = ImageView.ScaleType.CENTER_CROP
        // Posting defers loading until after layout. Run straight from init, the view's width and
        // height would still be 0, and the crop step would be skipped.
        background.post {
            loadRoundedBackgroundImage(background, R.drawable.ireland_half_size, context)
        }
    }

    private fun loadRoundedBackgroundImage(
        view: ImageView,
        drawableId: Int,
        context: Context
    ) {
        // A drawable that is not a BitmapDrawable gives a null bitmap, and then the image is left
        // unset. Copying to a mutable ARGB_8888 bitmap keeps the transformations off the
        // resource's shared bitmap.
        val drawable = ResourcesCompat.getDrawable(view.resources, drawableId, null)
        val bitmap =
            (drawable as? BitmapDrawable)?.bitmap?.copy(Bitmap.Config.ARGB_8888, true)
        bitmap?.let { photoBitmap ->
            val cropedBitmap = if (view.height != 0 && view.width != 0) {
                CenterCropTransformation(view.height, view.width).transform(photoBitmap)
            } else {
                photoBitmap
            }
            cropedBitmap?.let {
                val radius =
                    context.resources.getDimensionPixelSize(R.dimen.home_screen_card_corner_radius)
                // The same corner-radius dimension is used for all four corners, so they match the
                // card's rounded corners.
                val roundedBitmap = RoundedCornersTransformation(
                    radius,
                    radius,
                    radius,
                    radius
                ).transform(it)
                roundedBitmap?.let { view.setImageBitmap(roundedBitmap) }
            }
        }
    }
}
