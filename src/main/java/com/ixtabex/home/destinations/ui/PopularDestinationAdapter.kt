/*
 * Shows a fixed list of popular destinations as rows with a shimmer placeholder while Glide loads
 * each city image. The holder looks up its views once per inflated row. Each bind wires the click
 * callback, starts the shimmer and fires the image request, whose listener fills the texts and
 * hides the shimmer only once the image is ready.
 */
package com.ixtabex.home.destinations.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.home.destinations.model.PopularDestination
import com.ixtabex.mobile.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

class PopularDestinationAdapter(
    private val popularDestinations: List<PopularDestination>,
    private val listener: OnDestinationClickListener
) :
    RecyclerView.Adapter<PopularDestinationAdapter.DestinationViewHolder>() {

    /**
     * The adapter's owner supplies this callback, and a tap on any row reports the destination
     * bound at that position.
     */
    interface OnDestinationClickListener {
        /**
         * @param destination Destination the user picked.
         */
        fun onDestinationSelected(destination: PopularDestination)
    }

    class DestinationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val shimmerContainer: ShimmerFrameLayout =
            view.findViewById(R.id.shimmer_view_container)
        val cityImage: ImageView = view.findViewById(R.id.img_city)
        val cityName: TextView = view.findViewById(R.id.tv_city)
        val countryName: TextView = view.findViewById(R.id.item_popular_destination_country)
        val divider: View = view.findViewById(R.id.divider)
    }


    override fun getItemCount(): Int {
        return popularDestinations.size
    }

    override fun onBindViewHolder(holder: DestinationViewHolder, position: Int) {
        val destination = popularDestinations[position]

        // The listener is set again on every bind, so a recycled row reports the destination it
        // now shows rather than the one it showed before.
        holder.itemView.setOnClickListener {
            listener.onDestinationSelected(destination)
        }

        // The shimmer is shown before the request starts and stays on until onResourceReady runs.
        holder.shimmerContainer.visibility = View.VISIBLE
        holder.shimmerContainer.startShimmer()
        Glide
            .with(holder.cityImage.context)
            .load(destination.image)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide; nothing here stops the
                    // shimmer or sets the texts, so a row whose image fails keeps its placeholder.
                    return false
                }

                // The texts are filled in once the image has loaded, then the shimmer is hidden
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.cityName.text = destination.destination
                    // The country name takes two lookups: the destination's IATA code gives a
                    // country code, and that code keys the country name map; a missing key at
                    // either step yields null.
                    holder.countryName.text = CountryUtils.getInstance().getCountryMeanings()[
                        CountryUtils.getInstance().getAirportCountryCodes()[destination.destinationIATA]
                    ]
                    holder.divider.background =
                        ContextCompat.getDrawable(
                            holder.divider.context,
                            R.color.palette_shamrock_green
                        )
                    holder.shimmerContainer.visibility = View.GONE
                    holder.shimmerContainer.stopShimmer()
                    // Returning false lets Glide go on and put the drawable into cityImage itself.
                    return false
                }
            })
            .into(holder.cityImage)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_popular_destination, parent, false)
        return DestinationViewHolder(view)
    }
}
