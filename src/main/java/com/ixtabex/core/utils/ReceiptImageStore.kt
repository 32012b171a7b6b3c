/*
 * Stores bitmaps in the shared images collection through MediaStore. It can also read back a
 * stored image's relative path and delete stored images. saveBitmap inserts the media row first
 * and then streams the PNG-compressed bitmap into the URI it gets back. getFilePath and
 * deletePhoto take a content URI such as the one saveBitmap returns.
 */
package com.ixtabex.core.utils

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

object ReceiptImageStore {
    private const val RELATIVE_PATH = "Pictures/Northwind Air"
    private const val RECEIPT_NAME = "fareReceipt"
    private const val MIME_TYPE = "image/png"
    private const val JPEG_QUALITY = 95

    fun saveBitmap(
        contentResolver: ContentResolver,
        fileName: String,
        bitmap: Bitmap
    ): Uri? {
        // From Android Q the primary external volume's collection is used; older versions use the
        // legacy external URI.
        val collection =
            if (isQOrLater()) MediaStore.Images.Media.getContentUri("external_primary") else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only the receipt name leaves out RELATIVE_PATH, so MediaStore picks that file's folder,
        // while other names go under the app's own folder.
        val contentValues: ContentValues = if (fileName == RECEIPT_NAME) {
            ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, MIME_TYPE)
                put(MediaStore.Images.Media.WIDTH, bitmap.width)
                put(MediaStore.Images.Media.HEIGHT, bitmap.height)
            }
        } else {
            ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.RELATIVE_PATH, RELATIVE_PATH)
                put(MediaStore.Images.Media.MIME_TYPE, MIME_TYPE)
                put(MediaStore.Images.Media.WIDTH, bitmap.width)
                put(MediaStore.Images.Media.HEIGHT, bitmap.height)
            }
        }

        // Returns null when the insert gives no URI or when an opened stream reports a failed
        // compress; otherwise it returns the new URI, and use closes the stream.
        return contentResolver.insert(collection, contentValues)?.let { uri ->
            contentResolver.openOutputStream(uri).use { outputStream ->
                if (outputStream != null && !bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        JPEG_QUALITY,
                        outputStream
                    )
                ) {
                    null
                } else {
                    uri
                }
            }
        }
    }

    fun isQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun getFilePath(contentResolver: ContentResolver, photoUri: Uri, fileName: String): String? {
        var filePath: String? = null

        // Returns null when there is no cursor or no row; otherwise it joins the RELATIVE_PATH
        // value directly with fileName.
        contentResolver.query(photoUri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val pathIndex = cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH)
                filePath = cursor.getString(pathIndex) + fileName
            }
        }
        return filePath
    }

    fun deletePhoto(contentResolver: ContentResolver, photoUri: Uri) {
        try {
            contentResolver.delete(photoUri, null, null)
        } catch (e: SecurityException) {
            // On R and later, the sender comes from a MediaStore delete request. On Q it comes
            // from a RecoverableSecurityException's user action. Otherwise it is null.
            val intentSender = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    val pendingIntent =
                        MediaStore.createDeleteRequest(contentResolver, listOf(photoUri))
                    pendingIntent.intentSender
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    when (e) {
                        is RecoverableSecurityException -> e
                        else -> null
                    }?.userAction?.actionIntent?.intentSender
                }
                else -> null
            }
        }
    }

}
