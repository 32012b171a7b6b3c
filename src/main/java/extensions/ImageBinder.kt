package extensions

import android.view.View
import android.widget.ImageView
import app.ui.model.CountryImage
import app.ui.model.ImageSource
import app.ui.model.ResourceImage
import app.ui.model.TextImage
import imagebinding.DrawableImageBinder
import imagebinding.FlagImageLoader
import imagebinding.ShapeImageBinder

/**
 * Shows an image source in an image view with the binder for its kind.
 */
object ImageBinder {
    fun bind(imageView: ImageView, source: ImageSource) {
        when (source) {
            is ResourceImage -> DrawableImageBinder(source).bindImage(imageView)
            is TextImage -> ShapeImageBinder(source).bindImage(imageView)
            is CountryImage -> FlagImageLoader(source).loadFlag(imageView)
        }
    }

    /** A null source hides the view. */
    fun bindOptional(imageView: ImageView, source: ImageSource?) {
        if (source == null) {
            imageView.setImageDrawable(null)
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            bind(imageView, source)
        }
    }
}
