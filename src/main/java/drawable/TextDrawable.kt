package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Text centred on a filled square or circle of the given size in pixels, with an optional border.
 */
class TextDrawable(
    private val text: String,
    @ColorInt textColor: Int,
    textHeight: Float,
    private val size: Int
) : Drawable() {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = textHeight
        textAlign = Paint.Align.CENTER
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0 }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f
        color = 0
    }
    private var circular = false

    fun setBackgroundColor(@ColorInt color: Int) {
        backgroundPaint.color = color
        invalidateSelf()
    }

    fun setCircular(circular: Boolean) {
        this.circular = circular
        invalidateSelf()
    }

    fun setBorder(@ColorInt color: Int) {
        borderPaint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        if (circular) {
            canvas.drawOval(rect, backgroundPaint)
            canvas.drawOval(rect, borderPaint)
        } else {
            canvas.drawRect(rect, backgroundPaint)
            canvas.drawRect(rect, borderPaint)
        }
        val baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, rect.centerX(), baseline, textPaint)
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        backgroundPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
