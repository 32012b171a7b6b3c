/*
 * Picasso transformation that crops loaded images into a circle of the given radius.
 */
package com.ixtabex.core.utils

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class CircleTransformation(private val radius: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val circledImage = BitmapUtils.createCircularBitmap(
            source,
            radius,
            radius
        )
        // The source is recycled because a new bitmap is returned in its place.
        source.recycle()
        return circledImage
    }

    override fun key(): String = CircleTransformation::class.java.simpleName
}
