/*
 * Sets a resource image on an ImageView, tints it if the model gives a color, and starts it if it
 * is an animated vector. Any source other than ResourceImage is ignored, and the view keeps its
 * current drawable.
 */
package imagebinding

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.model.ImageSource
import app.ui.model.ResourceImage
import ui.compat.ThemedResources

class DrawableImageBinder(
    private val image: ImageSource,
) {
    fun bindImage(imageView: ImageView) {
        val resourceImage = image as? ResourceImage ?: return
        imageView.setImageDrawable(createDrawable(resourceImage, imageView.context))
    }

    private fun createDrawable(image: ResourceImage, context: Context): Drawable? {
        val resourceId = image.drawableRes
        val themedTintColor = image.colorAttr
        val colorResId = image.colorRes
        val colorValue = image.color

        var drawable: Drawable? = ThemedResources.getDrawable(context, resourceId)

        if (themedTintColor != null || colorResId != null || colorValue != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource. A null drawable skips tinting.
            drawable = drawable
                ?.mutate()
                ?.apply {
                    // A theme attribute takes priority over a color resource, and a color resource
                    // over a raw value. The outer check guarantees that colorValue is non-null in
                    // the last branch.
                    val color = when {
                        themedTintColor != null -> ThemedResources.resolveTintColor(context, themedTintColor)
                        colorResId != null -> ContextCompat.getColor(context, colorResId)
                        else -> requireNotNull(colorValue)
                    }
                    setTint(color)
                }
        }

        if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }

        return drawable
    }

}
