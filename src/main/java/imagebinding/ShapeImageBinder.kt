/*
 * Draws a circular text badge with a border into an ImageView from a TextImage. Any other image
 * source is ignored.
 */
package imagebinding

import android.content.Context
import android.widget.ImageView
import drawable.TextDrawable
import app.ui.model.ImageSource
import app.ui.model.TextImage
import ui.compat.ThemedResources

class ShapeImageBinder(private val image: ImageSource) {
    fun bindImage(imageView: ImageView) {
        val countryImage = image as? TextImage ?: return
        imageView.setImageDrawable(createShape(countryImage, imageView.context))
    }

    private fun createShape(image: TextImage, context: Context): TextDrawable {
        // The model holds textSize and imageSize as dp values, and they pass through dpToPx before
        // reaching TextDrawable.
        return TextDrawable(
            text = image.text,
            textColor = image.textColor,
            textHeight = ThemedResources.dpToPx(context, image.textSize).toFloat(),
            size = ThemedResources.dpToPx(context, image.imageSize)
        ).apply {
            setBackgroundColor(image.backgroundColor)
            setCircular(true)
            setBorder(image.borderColor)
        }
    }
}
