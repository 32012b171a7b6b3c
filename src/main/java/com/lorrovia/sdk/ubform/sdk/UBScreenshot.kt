/*
 * Wraps a screenshot held either as a content Uri string or as Base64 text, and turns it into a
 * Bitmap or a Base64 string on demand. Uri sources pass through decodeUri, which downsamples and
 * rescales the image to the screen and then rounds its corners with createRoundedThumbnail. Base64
 * sources are decoded, or returned as they are. The object is Parcelable: it writes the source
 * string and then the type's ordinal, and CREATOR reads them back in that order.
 */
package com.lorrovia.sdk.ubform.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.view.WindowManager
import com.lorrovia.sdk.ubform.sdk.screenshot.ScreenshotType
import java.io.ByteArrayOutputStream

/**
 * Screenshot data object that facilitates getting images for Live Forms.
 * The image source is either an image Uri or a Base64 encoded image value.
 */
open class UBScreenshot(private val imageSource: String, private val type: ScreenshotType) : Parcelable {

    val isBase64 = type == ScreenshotType.BASE64

    /**
     * Turn this UBScreenshot object to a Bitmap object that can be used within the app.
     * @param context will be used to scale and create rounded thumbnail if the screenshot source is a [Uri]
     * @return a cropped image, scaled to match the screen size and with rounded corners if the screenshot is made from a [Uri]
     */
    fun toBitmap(context: Context): Bitmap? {
        // Only the Uri branch is rescaled and rounded; Base64 bytes are decoded as they are, and
        // decodeByteArray yields null for data it cannot decode.
        return when (type) {
            ScreenshotType.URI -> decodeUri(context, Uri.parse(imageSource))
            ScreenshotType.BASE64 -> {
                val encodedImage = Base64.decode(imageSource, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(encodedImage, 0, encodedImage.size)
            }
        }
    }

    fun toBase64String(context: Context): String? {
        return when (type) {
            ScreenshotType.BASE64 -> imageSource
            ScreenshotType.URI -> {
                // Any failure while decoding or compressing, or a null decode, yields null instead
                // of an exception. PNG is lossless, so the quality value of 100 has no effect.
                try {
                    ByteArrayOutputStream().use {
                        val image = decodeUri(context, Uri.parse(imageSource)) ?: return null
                        image.compress(Bitmap.CompressFormat.PNG, 100, it)
                        Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    private fun decodeUri(context: Context, selectedImage: Uri): Bitmap? {
        var croppedBitmap: Bitmap? = null
        try {
            // The stream is opened twice because the bounds-only pass consumes the first one.
            context.contentResolver.openInputStream(selectedImage).use { inputStream ->
                val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay
                val size = Point()
                display.getSize(size)
                val precut = BitmapFactory.Options()
                precut.inJustDecodeBounds = true
                precut.inPreferredConfig = Bitmap.Config.ARGB_8888
                BitmapFactory.decodeStream(inputStream, null, precut)

                // The sample size is a power of two that brings the longer side to no more than
                // the screen height. For a screen height of 2000 and a longer side of 5000,
                // log(0.4)/log(0.5) is about 1.32, rounded up to 2, so the sample size is 4 and
                // the longer side becomes 1250.
                val sampleSize = if (precut.outHeight <= size.y && precut.outWidth <= size.y)
                    1
                else
                    Math.pow(2.toDouble(),
                            Math.ceil(
                                    Math.log(size.y / Math.max(precut.outHeight, precut.outWidth).toDouble()) / Math.log(0.5))
                    ).toInt()

                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                options.inSampleSize = sampleSize
                options.inScaled = true
                // Scale the shorter side of the image to the shorter side of the screen
                options.inDensity = Math.min(precut.outWidth, precut.outHeight) / sampleSize
                // For example, a 3000x4000 image on a 1080x2000 screen is sampled by 2 to
                // 1500x2000, then density 1500 to 1080 scales it to about 1080x1440.
                options.inTargetDensity = Math.min(size.x, size.y)
                context.contentResolver.openInputStream(selectedImage).use { stream ->
                    val rotated = BitmapFactory.decodeStream(stream, null, options)
                    // A null decode throws here and is caught below, leaving croppedBitmap null.
                    croppedBitmap = createRoundedThumbnail(rotated!!, Math.min(size.x, size.y))
                }
            }
        } catch (e: Exception) {
            // The bitmap decoded so far, if any, is returned
        }
        return croppedBitmap
    }

    private fun createRoundedThumbnail(uncroppedBitmap: Bitmap, newSize: Int): Bitmap {
        // Width becomes newSize and height keeps the aspect ratio, so a 1080x1440 input with
        // newSize 1080 stays 1080x1440.
        val bitmap = ThumbnailUtils.extractThumbnail(uncroppedBitmap,
                newSize, uncroppedBitmap.height * newSize / uncroppedBitmap.width)
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        var roundPx = 20f
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        // The rounded rectangle with a 20 px radius acts as a mask: SRC_IN then keeps bitmap
        // pixels only where it was drawn, leaving the corners transparent.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageSource)
        // The ordinal ties parcels to the declaration order of ScreenshotType, since
        // createFromParcel indexes values() with it.
        dest.writeInt(type.ordinal)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UBScreenshot> = object : Parcelable.Creator<UBScreenshot> {
            override fun createFromParcel(source: Parcel): UBScreenshot {
                val imageSource = source.readString()
                val type = ScreenshotType.values()[source.readInt()]
                return UBScreenshot(imageSource, type)
            }

            override fun newArray(size: Int): Array<UBScreenshot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
