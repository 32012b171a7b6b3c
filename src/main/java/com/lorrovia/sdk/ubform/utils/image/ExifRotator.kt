package com.lorrovia.sdk.ubform.utils.image

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

/**
 * Turns a bitmap decoded from a photo file upright, following the file's EXIF orientation.
 */
object ExifRotator {
    fun rotate(bitmap: Bitmap, filePath: String): Bitmap {
        val degrees = try {
            ExifInterface(filePath).rotationDegrees
        } catch (e: java.io.IOException) {
            0
        }
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
