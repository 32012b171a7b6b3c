/*
 * Loads a country flag with Glide from a configured asset host into an ImageView. The country code
 * is shown as text while loading and if loading fails.
 */
package imagebinding

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixtabex.ConfigsProvider
import drawable.TextDrawable
import app.ui.model.CountryImage
import pay.resources.ResourceIds
import ui.compat.ThemedResources

class FlagImageLoader(
    private val image: CountryImage,
) {
    fun loadFlag(imageView: ImageView) {
        val countryCode = image.countryCode
        // For the code "DE" the URL is the host followed directly by "assets/flags/DE.webp", so
        // any separating slash must come from the host.
        val url = FLAG_URL_FORMAT.format(countryCode)

        val context = imageView.context
        val placeholderColor = ThemedResources.resolveColor(context, ResourceIds.Colors.internalZallaDexUiKit_foreground)
        val placeholder = TextDrawable(countryCode, placeholderColor, textHeight = 16f, size = 40).apply {
            val strokeColor = ThemedResources.resolveColor(context, ResourceIds.Colors.internalZallaDexUiKit_greyTone20)
            setBackgroundColor(strokeColor)
        }

        // The same placeholder drawable is passed to both placeholder and error.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    companion object {
        /**
         * Because this is a getter, the host is read from the configs on every load, not only
         * once.
         */
        private val FLAG_URL_FORMAT get() = ConfigsProvider.getConfigs().settings.zallaDexAssetsHost + "assets/flags/%s.webp"
    }
}
