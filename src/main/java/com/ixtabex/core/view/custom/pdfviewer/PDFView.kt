/*
 * Shows a PDF as a vertical list of pages and lets the user pinch-zoom and pan the whole list on
 * top of normal scrolling. Each touch event goes to RecyclerView for scrolling, to a
 * ScaleGestureDetector whose listener updates the scale, offsets and pan limits, and to a drag
 * handler that moves the offsets within those limits. dispatchDraw applies the offsets and scale
 * to the canvas before the children draw. The pan limits use the view size stored in onMeasure,
 * and pages appear only after setPdfManager attaches an adapter.
 */
package com.ixtabex.core.view.custom.pdfviewer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PDFView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    // Current pan offset and zoom state applied to the drawn content
    private var translationX = 0f
    private var translationY = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var viewWidth = 0f
    private var viewHeight = 0f

    /**
     * The most negative pan offset allowed, set in onScale as view size minus scaled size; for a
     * width of 1000 at scale 2 this is -1000, so translationX stays in [-1000, 0].
     */
    private var minTranslationX = 0f
    private var minTranslationY = 0f

    private var scale = 1.0f

    private lateinit var scaleDetector: ScaleGestureDetector

    private var activePointerId = INVALID_POINTER_ID

    companion object {
        private const val INVALID_POINTER_ID = -1
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        scaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // At scale 1 the offsets are reset, so unzoomed content is never drawn shifted.
        if (scale == 1.0f) {
            translationX = 0.0f
            translationY = 0.0f
        }
        // Translating before scaling keeps the offset in screen pixels and scales the content
        // about its top-left corner.
        canvas.translate(translationX, translationY)
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
        invalidate()
    }


    fun setPdfManager(pdfManager: PdfManager) {
        this.adapter = PdfPageAdapter(pdfManager)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        canvas.translate(translationX, translationY)
        canvas.scale(scale, scale)

        canvas.restore()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()

            false
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The sizes are kept for the pan limits computed in onScale.
        viewWidth = View.MeasureSpec.getSize(widthSpec).toFloat()
        viewHeight = View.MeasureSpec.getSize(heightSpec).toFloat()

        super.onMeasure(widthSpec, heightSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Called first so RecyclerView still scrolls the pages; its result is ignored, and true is
        // returned so this view keeps receiving the gesture.
        super.onTouchEvent(ev)

        val action = ev.action

        // Every event goes to the detector, so pinch gestures are seen alongside dragging.
        scaleDetector.onTouchEvent(ev)

        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
                activePointerId = ev.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val x = ev.getX(pointerIndex)
                val y = ev.getY(pointerIndex)

                // The delta from the previous event is added to the offsets and then clamped; a
                // positive offset is cut to 0, so the content's left or top edge never moves past
                // the view's.
                val dx = x - lastTouchX
                val dy = y - lastTouchY

                translationX += dx
                translationY += dy

                if (translationX > 0) {
                    //disable moving to the right

                    translationX = 0.0f
                } else if (translationX < minTranslationX) {
                    translationX = minTranslationX
                }

                if (translationY > 0) {
                    translationY = 0.0f
                } else if (translationY < minTranslationY) {
                    translationY = minTranslationY
                }

                lastTouchX = x
                lastTouchY = y

                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = INVALID_POINTER_ID
            }

            MotionEvent.ACTION_CANCEL -> activePointerId = INVALID_POINTER_ID

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = ev.getPointerId(pointerIndex)
                // When the tracked finger lifts, tracking moves to the other pointer (index 1 if
                // index 0 lifted, else 0). The last position is re-seeded from that pointer so the
                // next move does not jump.
                if (pointerId == activePointerId) {
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0

                    lastTouchX = ev.getX(newPointerIndex)
                    lastTouchY = ev.getY(newPointerIndex)

                    activePointerId = ev.getPointerId(newPointerIndex)
                }
            }
        }

        return true
    }

    private inner class ScaleListener : SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // This frame's factor is multiplied in and the result clamped to [1, 3]; for example,
            // 2.5 times 1.5 gives 3.75, which becomes 3.
            scale *= detector.scaleFactor

            // Don't let the object get too small or too large.
            scale = 1f.coerceAtLeast(scale.coerceAtMost(3.0f))

            // Shifts the offset so the point under the gesture focus stays put: with focusX 200,
            // translationX 0 and a factor of 1.5, tmpX is 100 and translationX becomes -100. This
            // is skipped once scale sits at 3.
            if (scale < 3f) {
                //moving when scaling
                val focusMoveX = detector.focusX - translationX
                val focusMoveY = detector.focusY - translationY

                val tmpX = detector.scaleFactor * focusMoveX - focusMoveX
                val tmpY = detector.scaleFactor * focusMoveY - focusMoveY

                translationX -= tmpX
                translationY -= tmpY
            }

            minTranslationX = viewWidth - viewWidth * scale
            minTranslationY = viewHeight - viewHeight * scale

            invalidate()

            return true
        }
    }
}
