/*
 * Shows a circular thumbnail of the last image row in the device's external media store, or a
 * photo-library icon when the store has no images. updateThumbnail looks up the file path, decodes
 * the whole file, crops it to a square of the ub_gallery_preview_size dimension, applies EXIF
 * rotation and sets a circular drawable.
 */
package com.lorrovia.sdk.ubform.screenshot.camera.view

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.ixtabex.mobile.R
import com.lorrovia.sdk.ubform.utils.image.ExifRotator

class UbGalleryThumbnailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    private fun getLastCameraImage(): String? {
        val criteria = arrayOf(MediaStore.Images.Media.DATA)
        // No sort order is given, so the row reached by moveToLast is the last one in the
        // provider's default order; a null cursor from query skips this block and reaches the
        // exception.
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, criteria, null, null, null)?.use { cursor ->
            if (cursor.count == 0) {
                return null
            }
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            cursor.moveToLast()
            return cursor.getString(columnIndex)
        }
        throw IllegalStateException("Failed to get images on device")
    }

    internal fun updateThumbnail() {
        val filePath = getLastCameraImage()
        if (filePath != null) {
            val size = context.resources.getDimensionPixelSize(R.dimen.ub_gallery_preview_size)
            val bitmap = BitmapFactory.decodeFile(filePath)
            // extractThumbnail centre-crops to size x size, so the circular drawable is not
            // stretched.
            val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, size, size)
            val rotatedBitmap = ExifRotator.rotate(thumbImage, filePath)
            val ubThumbnailDrawable = RoundedBitmapDrawableFactory.create(context.resources, rotatedBitmap)
            ubThumbnailDrawable.isCircular = true
            setImageDrawable(ubThumbnailDrawable)
            // Only the full-size decode is recycled; the thumbnail made from it stays in use by
            // the drawable.
            bitmap.recycle()
        } else {
            setImageResource(R.drawable.ub_ic_photo_library)
        }
    }
}
