/*
 * Hosts a camera preview inside a FrameLayout and sizes both the frame and the preview from a
 * fixed aspect ratio. The view starts with Camera2Impl. Through recreateCamera it swaps to
 * Camera1Impl when starting fails, carrying its saved state across. Camera events flow through
 * CameraCallbackAdapter to an optional Callback, and the adapter also remembers a layout request
 * made while the camera was still closed and replays it when the preview is ready. Attaching
 * enables the orientation listener, whose last rotation decides the preview's orientation during
 * measure; detaching disables it, drops the callback and releases the camera.
 */
package com.lorrovia.sdk.ubform.screenshot.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.lorrovia.sdk.ubform.screenshot.camera.Camera
import com.lorrovia.sdk.ubform.screenshot.camera.UbAspectRatio
import com.lorrovia.sdk.ubform.screenshot.camera.camera1.Camera1Impl
import com.lorrovia.sdk.ubform.screenshot.camera.camera2.Camera2Impl

/**
 * View simulating the Camera functionality for different API version.
 */
class UbCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced by recreateCamera when start fails, which is why it is a var while the other fields
     * are fixed.
     */
    private var camera: Camera
    private val cameraCallbacks: CameraCallbackAdapter
    private val orientationListener: OrientationListener

    /**
     * ratio for the photos
     */
    private val aspectRatio: UbAspectRatio = Camera.getAspectRatio()

    init {
        val cameraPreview = CameraPreview(context, this)
        // Created before the camera because each Camera implementation receives it as its
        // listener.
        cameraCallbacks = CameraCallbackAdapter(this)
        this.camera = Camera2Impl(cameraCallbacks, cameraPreview)
        this.orientationListener = object : OrientationListener(context) {}
    }

    /**
     * Enable camera preview
     */
    fun resume() {
        camera.resume()
    }

    /**
     * Disable camera preview
     */
    fun pause() {
        camera.pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            val display = ViewCompat.getDisplay(this)
            if (display != null) {
                orientationListener.enable(display)
            }
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            orientationListener.disable()
        }
        // Clearing before release means any listener event raised during or after release finds a
        // null view and reaches no callback.
        cameraCallbacks.clear()
        camera.release()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Derive a dimension that is not exact from the aspect ratio

        var width: Int
        var height: Int
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Until the camera is open, measuring falls back to the default and the adapter is flagged
        // so that onPreviewReady calls requestLayout, which runs this method again once sizes can
        // be derived.
        if (!camera.isOpened()) {
            cameraCallbacks.requestLayoutOnPreview()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        // Only when exactly one side is EXACTLY is the other derived from the ratio: an exact
        // width of 1000 with a ratio of 1.5 gives a height of 1500, clipped to the AT_MOST limit
        // if there is one. Both or neither exact fall to the default measure.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
            width = View.MeasureSpec.getSize(widthMeasureSpec)
            height = (width * aspectRatio.ratio).toInt()
            val heightSpec = if (heightMode == View.MeasureSpec.AT_MOST) {
                View.MeasureSpec.makeMeasureSpec(Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec)), View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            }
            super.onMeasure(widthMeasureSpec, heightSpec)
        } else if (widthMode != View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightMeasureSpec)
            width = (height * aspectRatio.ratio).toInt()
            val widthSpec = if (widthMode == View.MeasureSpec.AT_MOST) {
                View.MeasureSpec.makeMeasureSpec(Math.min(width, View.MeasureSpec.getSize(widthMeasureSpec)), View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            }
            super.onMeasure(widthSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        // Measure the preview
        width = measuredWidth
        height = measuredHeight
        var ratio = aspectRatio
        // At a rotation of 0 or 180 the ratio is inverted before the preview is fitted.
        if (orientationListener.getLastKnownRotation() % 180 == 0) {
            ratio = ratio.inverse()
        }
        // The preview fills the view and may overflow one side: for a 1000x1200 view with a
        // height/width of 4/3, 1000*4/3 is 1333, so 1200 < 1333 and the preview is 1000x1333.
        // Multiplying before dividing keeps integer precision.
        if (height < width * ratio.height / ratio.width) {
            camera.getPreviewView().measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(width * ratio.height / ratio.width, View.MeasureSpec.EXACTLY))
        } else {
            camera.getPreviewView().measure(
                    View.MeasureSpec.makeMeasureSpec(height * ratio.width / ratio.height, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        }
    }

    fun recreateCamera() {
        val state = camera
        // start returns false on failure; the state is saved before the swap, restored onto the
        // new Camera1Impl with a fresh CameraPreview, and that camera is then started without
        // checking its result.
        if (!state.start(context)) {
            val savedState = onSaveInstanceState()
            camera = Camera1Impl(cameraCallbacks, CameraPreview(context, this))
            onRestoreInstanceState(savedState)
            camera.start(context)
        }
    }

    fun setCallback(cb: Callback) {
        cameraCallbacks.setCallback(cb)
    }

    interface Callback {

        fun onCameraClosed(cameraView: UbCameraView)

        fun onPictureTaken(cameraView: UbCameraView, data: ByteArray)

        fun onPreviewReady(cameraView: UbCameraView)
    }

    /**
     * Holds the view as nullable so that clear can cut both references; each forward is skipped
     * once view or callback is null.
     */
    private class CameraCallbackAdapter internal constructor(private var view: UbCameraView?) : Camera.CameraListener {

        private var callback: Callback? = null
        private var layoutPending = false

        override fun onCameraClosed() {
            view?.let {
                callback?.onCameraClosed(it)
            }
        }

        override fun onPreviewReady() {
            // The flag is reset here, so only the first preview after a deferred measure triggers
            // a relayout.
            if (layoutPending) {
                layoutPending = false
                view?.requestLayout()
            }
            view?.let {
                callback?.onPreviewReady(it)
            }
        }

        override fun onPictureTaken(data: ByteArray) {
            view?.let {
                callback?.onPictureTaken(it, data)
            }
        }

        internal fun setCallback(callback: Callback) {
            this.callback = callback
        }

        internal fun requestLayoutOnPreview() {
            layoutPending = true
        }

        internal fun clear() {
            callback = null
            view = null
        }
    }
}
