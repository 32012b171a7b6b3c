/*
 * Opens a PDF bundled as an asset and renders its pages to bitmaps off the main thread. The asset
 * is copied to the cache directory so PdfRenderer can open it through a file descriptor. The
 * renderer is opened in init, so getPageCount and loadPageAsync work from construction until
 * close. Each page is rendered on scope, and its bitmap reaches the callback on mainScope.
 */
package com.ixtabex.core.view.custom.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

class PdfManager(
    private val context: Context,
    assetFileName: String,
    private val mainScope: CoroutineScope,
    private val scope: CoroutineScope,
) {
    private lateinit var renderer: PdfRenderer

    companion object {
        /**
         * Upper bound for the render scale factor.
         */
        const val MAX_RENDER_SCALE = 2.0F
    }

    init {
        openRenderer(assetFileName)
    }

    private fun copyAssetToCache(fileName: String): File {
        val cacheFile = File(context.cacheDir, fileName)

        // An existing cache file is reused as is, so the asset is copied only when no cached copy
        // exists.
        if (cacheFile.exists()) return cacheFile

        context.assets?.open(fileName)?.copyTo(FileOutputStream(cacheFile))

        return cacheFile
    }

    private fun openRenderer(assetFileName: String) {
        val cacheFile = copyAssetToCache(fileName = assetFileName)
        val pfd = ParcelFileDescriptor.open(cacheFile, ParcelFileDescriptor.MODE_READ_ONLY)

        renderer = PdfRenderer(pfd)
    }

    fun close() {
        renderer.close()
    }

    fun getPageCount(): Int {
        return renderer.pageCount
    }

    fun loadPageAsync(pageIndex: Int, onPageLoad: (Bitmap) -> Unit) = scope.launch {
        // Rendering is serialized on this instance because PdfRenderer allows only one page to be
        // open at a time.
        synchronized(this@PdfManager) {
            val page = renderer.openPage(pageIndex)

            // The density is capped at 2: a 612 by 792 point page on a density-3 screen gives a
            // 1224 by 1584 bitmap.
            var renderScale = context.resources.displayMetrics.density

            if (renderScale > MAX_RENDER_SCALE) {
                renderScale = MAX_RENDER_SCALE
            }

            val bitmap = Bitmap.createBitmap(
                (page.width * renderScale).toInt(),
                (page.height * renderScale).toInt(),
                Bitmap.Config.ARGB_8888
            )

            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            page.close()

            mainScope.launch {
                onPageLoad(bitmap)
            }
        }
    }
}
