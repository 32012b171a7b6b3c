/*
 * Puts text and images into views: clickable spans inside a TextView's text, a text scale that
 * fits one line, an Aztec barcode drawn into a bitmap, bitmap scaling that keeps the aspect ratio,
 * visibility checks and toggles, and background tinting. The top-level functions hold the logic,
 * and the ActivityViewUtils object exposes them as @JvmStatic methods. Several of its names
 * forward to the same function: four text-scale names call getFittedTextScale, and the HTML link
 * names go through setLinkedText into setHtmlWithClickableLinks. The text helpers replace the
 * TextView's text and then set LinkMovementMethod so that spans receive taps.
 */
package com.ixtabex.core.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.ixtabex.mobile.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

fun applyClickableSpan(
    textView: TextView,
    @StringRes resId: Int,
    clickableSpan: ClickableSpan,
) {
    // Works on a plain-string copy of the current text, so any spans already on the TextView are
    // dropped before StringUtils adds the clickable one for the resource string.
    val text = SpannableString(textView.text.toString())
    StringUtils.applyClickSpanFromResource(
        resId,
        text,
        clickableSpan,
        textView.context.resources
    )
    textView.setText(text)
    // A TextView only passes taps to a ClickableSpan when LinkMovementMethod is set.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

@JvmOverloads
fun setHtmlWithClickableLinks(
    textView: TextView,
    html: String,
    onSpanClick: (View, URLSpan) -> Unit,
    color: Int = R.color.palette_teal
) {
    val sequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val strBuilder = SpannableStringBuilder(sequence)
    // Collects every URLSpan parsed from anchor tags across the whole text.
    val urls: Array<URLSpan> = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
    val resources = textView.resources
    // Each URL span gets its own ClickableSpan that calls onSpanClick with that span, so the
    // caller still sees the link's URL.
    urls.forEach { span ->
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                onSpanClick(view, span)
            }
        }
        StringUtils.replaceUrlSpanWithColor(span, strBuilder, clickable, resources, color)
    }
    textView.text = strBuilder
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun setTextScaledToFit(textView: TextView, text: String, width: Int) {
    // Below 1 the whole text is drawn through a RelativeSizeSpan, so a scale of 0.81 draws it at
    // 81% of the view's size. The TextView's own text size stays the same in both branches.
    val scale = getFittedTextScale(textView, text, width)
    if (scale < 1) {
        val string = SpannableString(text)
        val span = RelativeSizeSpan(scale)
        string.setSpan(span, 0, text.length, 0)
        textView.setText(string)
    } else {
        textView.setText(text)
    }
}

fun textWidthRatio(textPaint: TextPaint, text: String, targetWidth: Int): Float {
    // Above 1 the text is narrower than the target. A target of 200 with text measuring 400 gives
    // 0.5. Empty text measures 0, and float division by zero gives Infinity.
    return targetWidth.toFloat() / textPaint.measureText(text)
}

fun getFittedTextScale(textView: TextView, text: String, maxWidth: Int): Float {
    // Shrinks a copy of the view's paint, so the TextView keeps its size, and that original size
    // is the divisor in the result.
    val textPaint = TextPaint(textView.paint)
    // Shrink the text by 10% at a time until it fits on a single line
    while (StaticLayout(
            text, textPaint, maxWidth,
            Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true
        ).lineCount > 1
    ) {
        // After n steps the scale is 0.9^n: 0.9, then 0.81, then 0.729. Text that already fits
        // returns 1.
        textPaint.textSize = textPaint.textSize * 0.9f
    }
    return textPaint.textSize / textView.paint.textSize
}

@Throws(WriterException::class)
fun generateAztecCode(data: String, size: Int): Bitmap {
    // Whatever width the matrix has, the ratio below maps each pixel back to a cell.
    val matrix = com.google.zxing.MultiFormatWriter().encode(data, BarcodeFormat.AZTEC, size, size)
    val width = matrix.width
    // Maps every bitmap pixel back to a matrix cell. For example, size 300 and width of 100 give a
    // ratio of 3, so pixel 299 reads cell 99.
    val ratio: Float = size.toFloat() / width
    // Every pixel is set on its own, so a size of 300 makes 90,000 setPixel calls.
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    for (x in 0 until size) {
        for (y in 0 until size) {
            bitmap.setPixel(
                x,
                y,
                if (matrix.get((x / ratio).toInt(), (y / ratio).toInt())) Color.BLACK else Color.WHITE
            )
        }
    }
    return bitmap
}

fun getContentView(activity: Activity): View {
    return activity.window.decorView.rootView.findViewById(android.R.id.content)
}

fun isVisibleInHierarchy(view: View): Boolean {
    // Any ancestor that is INVISIBLE or GONE makes the result false. The recursion stops at a null
    // parent or a parent that is not a ViewGroup, such as the view root, and that counts as
    // visible.
    if (view.visibility != View.VISIBLE)
        return false
    val parent: ViewParent? = view.parent
    return parent == null ||
            parent !is ViewGroup ||
            isVisibleInHierarchy(parent as View)
}

fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
    // A width or height that is zero or negative returns the same bitmap, unscaled.
    if (width <= 0 || height <= 0) {
        return bitmap
    }

    val aspectRatio = bitmap.width.toFloat() / bitmap.height
    val targetAspectRatio = width.toFloat() / height

    // Only one target side is kept, and the other follows the bitmap's ratio without a cap. A
    // 400×200 bitmap into 300×100 gives 200×100. Into 100×200 it gives 100×50.
    val (targetWidth, targetHeight) = if (targetAspectRatio > 1f) {
        // Target is wider than it is tall: keep its height
        Pair((height * aspectRatio).toInt(), height)
    } else {
        // Target is taller than it is wide, or square: keep its width
        Pair(width, (width / aspectRatio).toInt())
    }

    return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
}

fun List<View>.hideViews() {
    forEach {
        it.visibility = View.GONE
    }
}

fun List<View>.showViews() {
    forEach {
        it.visibility = View.VISIBLE
    }
}

/**
 * Tints the [view]'s background with the specified `color`.
 * If the background is not a [GradientDrawable], the whole [View] will be tinted just like if
 * [View.setBackgroundColor] is called.
 */
fun tintBackground(view: View, @ColorInt color: Int) {
    // A GradientDrawable keeps its shape and only changes its fill color.
    when (val bg = view.background) {
        is GradientDrawable -> bg.setColor(color)
        else -> view.setBackgroundColor(color)
    }
}

/**
 * Legacy mode puts two newlines between block elements.
 */
fun String.fromHtml2(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/** The view helpers above, called as `ActivityViewUtils.x` from Java and Kotlin. */
object ActivityViewUtils {

    // Returns the content frame found under the window root, not the root itself.
    @JvmStatic
    fun getRootView(activity: Activity): View = getContentView(activity)

    // The qualified name is needed because the method shares the top-level function's name. An
    // unqualified call would recurse into itself.
    @JvmStatic
    fun isVisibleInHierarchy(view: View): Boolean = com.ixtabex.core.utils.isVisibleInHierarchy(view)

    @JvmStatic
    fun addClickableLink(textView: TextView, @StringRes resId: Int, clickableSpan: ClickableSpan) =
        applyClickableSpan(textView, resId, clickableSpan)

    /** Shows the HTML with its links handed to [onLinkClick] instead of being opened. */
    @JvmStatic
    fun setLinkedText(textView: TextView, html: String, onLinkClick: (View, URLSpan) -> Any?) =
        setHtmlWithClickableLinks(textView, html, { view, span -> onLinkClick(view, span) })

    // Same as setLinkedText, with the default link color.
    @JvmStatic
    fun setHtmlWithLinks(textView: TextView, html: String, onLinkClick: (View, URLSpan) -> Any?) =
        setLinkedText(textView, html, onLinkClick)

    @JvmStatic
    fun setLinkifiedHtml(textView: TextView, html: String, onLinkClick: (View, URLSpan) -> Any?) =
        setLinkedText(textView, html, onLinkClick)

    // Uses the platform Html class, while setHtmlWithClickableLinks uses HtmlCompat.
    @JvmStatic
    fun parseHtml(html: String): Spanned = html.fromHtml2()

    @JvmStatic
    fun hideViews(views: List<View>) = views.hideViews()

    @JvmStatic
    fun showViews(views: List<View>) = views.showViews()

    /** Scale (at most 1) at which the text fits on one line of the given width. */
    @JvmStatic
    fun getTextScale(textView: TextView, text: String, maxWidth: Int): Float =
        getFittedTextScale(textView, text, maxWidth)

    // Gives the same result as getTextScale.
    @JvmStatic
    fun getTextScaleFactor(textView: TextView, text: String, maxWidth: Int): Float =
        getFittedTextScale(textView, text, maxWidth)

    @JvmStatic
    fun calculateTextScale(textView: TextView, text: String, maxWidth: Int): Float =
        getFittedTextScale(textView, text, maxWidth)

    @JvmStatic
    fun getTextScaleToFit(textView: TextView, text: String, maxWidth: Int): Float =
        getFittedTextScale(textView, text, maxWidth)

    // The qualified names here and below keep each method from calling itself.
    @JvmStatic
    fun textWidthRatio(textPaint: TextPaint, text: String, targetWidth: Int): Float =
        com.ixtabex.core.utils.textWidthRatio(textPaint, text, targetWidth)

    /** The boarding pass barcode of the data, size pixels square. */
    @JvmStatic
    @Throws(WriterException::class)
    fun createQrCode(data: String, size: Int): Bitmap = generateAztecCode(data, size)

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        com.ixtabex.core.utils.scaleBitmap(bitmap, width, height)

    @JvmStatic
    fun tintBackground(view: View, @ColorInt color: Int) = com.ixtabex.core.utils.tintBackground(view, color)
}
