/*
 * Shows travel extras as a list in two card styles: a hero card for extras flagged as hero that
 * have no selected price, and a standard card for everything else. The selected prices kept by the
 * base adapter decide both the card style and what each card shows. When updateSelectedPrices or
 * onTravelInsuranceEvent changes them and refreshes the list, a selected hero extra switches to
 * the standard card with a check mark and its chosen price. Taps on a card, and on a hero card's
 * learn-more link, go to the item listener. Hero card taps are also logged through the analytics
 * tracker.
 */
package com.ixtabex.search.adapter.travelextrasrecycleradapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SearchAnalytics
import com.ixtabex.core.utils.StringUtils2
import com.ixtabex.core.utils.TripType
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.TravelExtrasTracker
import com.ixtabex.mobile.R
import com.ixtabex.search.model.book.TravelExtras
import com.ixtabex.search.utils.TravelExtrasUtils

class LinearTravelExtrasAdapter(
    var context: Context,
    extras: List<TravelExtras>,
    private val defaultCurrency: String,
    selectionListener: BaseTravelExtrasAdapter.ExtraSelectionListener,
    listener: BaseTravelExtrasAdapter.ExtraItemListener
) : BaseTravelExtrasAdapter<RecyclerView.ViewHolder>(extras, selectionListener, listener) {

    /**
     * Built once from the adapter's context and reused for every tracked event.
     */
    val analytics: AnalyticsTracker = AnalyticsTracker.from(context)

    override fun getItemViewType(position: Int): Int {
        // Example: an extra flagged as hero shows as a hero card until its type has a selected
        // price that passes hasSelectedPrice, and from then on it shows as a standard card.
        return if (getExtra(position).isHeroCard && !hasSelectedPrice(getExtra(position))) {
            TYPE_HERO_CARD
        } else {
            TYPE_STANDARD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val extras: TravelExtras = getExtra(position)
        // The holder class always matches the view type, because onCreateViewHolder picks the
        // class from the same constants.
        when (holder.getItemViewType()) {
            TYPE_HERO_CARD -> {
                val heroCardViewHolder: HeroCardViewHolder = holder as HeroCardViewHolder
                bindHeroCard(extras, position, heroCardViewHolder)
                // The lambda captures this bind's extra and position; the card is rebound whenever
                // the base class refreshes the list.
                holder.itemView.setOnClickListener {
                    // Logged before the listener is called.
                    trackEvent("travelExtras_insuranceBtn")
                    listener.onExtraClick(extras, position)
                }
            }

            TYPE_STANDARD -> {
                val extraViewHolder: ExtraViewHolder = holder as ExtraViewHolder
                bindExtraCard(extras, extraViewHolder)
                holder.itemView.setOnClickListener {
                    listener.onExtraClick(extras, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the hero card gets the standard layout.
        return if (viewType == TYPE_HERO_CARD) {
            HeroCardViewHolder(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.travel_extra_new_design_item, parent, false)
            )
        } else {
            ExtraViewHolder(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.travel_extra_new_design, parent, false)
            )
        }
    }

    private fun bindExtraCard(extras: TravelExtras, holder: ExtraViewHolder) {
        holder.logoView.setImageResource(extras.getImageExtras())
        holder.titleView.text = extras.getNameExtras()
        // The description starts as the short hero title and is hidden below when a price is
        // selected or the extra is a meal.
        holder.descriptionView.text =
            TravelExtrasUtils.getShortHeroTitle(context, extras.getTypeExtra())
        // In the selected case the chosen amount from selectedPrices is shown, e.g. 12.5f becomes
        // the text 12.5, and the selection flag is passed on to the price formatter.
        if (hasSelectedPrice(extras)) {
            holder.checkView.visibility = View.VISIBLE
            holder.descriptionView.visibility = View.GONE
            holder.priceView.text = TravelExtrasUtils.getExtraPriceText(
                context, extras.getTypeExtra(), selectedPrices[extras.getTypeExtra()].toString(),
                extras.getCurrency(), defaultCurrency, hasSelectedPrice(extras)
            )
        } else {
            holder.checkView.visibility = View.GONE
            holder.descriptionView.visibility = View.VISIBLE
            // In the unselected case the price comes from the extra's own cost.
            holder.priceView.text = TravelExtrasUtils.getExtraPriceText(
                context, extras.getTypeExtra(), extras.getCostExtras(),
                extras.getCurrency(), defaultCurrency, hasSelectedPrice(extras)
            )
            // Replaces the visibility set just above, so meal extras never show the description.
            holder.descriptionView.visibility =
                if (TravelExtrasUtils.isMeals(extras.getTypeExtra())) View.GONE else View.VISIBLE
        }
    }

    private fun bindHeroCard(
        extras: TravelExtras,
        position: Int,
        holder: HeroCardViewHolder
    ) {
        holder.titleView.text = extras.getNameExtras()
        holder.detailsView.text = extras.getDescriptionExtras()
        // Uses the overload without the selection flag, since hero cards are only shown for
        // unselected extras.
        holder.priceView.text = TravelExtrasUtils.getExtraPriceText(
            context, extras.getTypeExtra(), extras.getCostExtras(),
            extras.getCurrency(), defaultCurrency
        )
        // Replaces the description set above, so the details view ends up showing the hero title
        // for the extra's type.
        holder.detailsView.text =
            TravelExtrasUtils.getHeroTitle(context, extras.getTypeExtra())
        // The logo is chosen by the country code taken from the compliance text key.
        holder.logoView.setImageResource(
            TravelExtrasUtils.getInsuranceLogo(
                StringUtils2.extractCountryCode(extras.getComplianceTextKey())
            )
        )
        // Sends the same extra and position as a tap on the whole card, so the listener receives
        // identical arguments for both; only the tracked event name differs.
        holder.learnMoreView.setOnClickListener { v ->
            trackEvent("travelExtras_insuranceLearnMoreBtn")
            listener.onExtraClick(extras, position)
        }
    }

    private fun hasSelectedPrice(extras: TravelExtras): Boolean {
        // True only when the type has an entry and either that price is above zero or the extra's
        // cost is zero. For example, selected 0f with cost 15 gives false, selected 0f with cost 0
        // gives true, and no entry gives false.
        if (selectedPrices.containsKey(extras.getTypeExtra())) {
            // Non-null here because containsKey was checked and the map's values are non-null
            // Floats.
            val selectedExtras: Float = selectedPrices[extras.getTypeExtra()]!!
            if (selectedExtras > 0f || extras.getCostExtras().toFloat() == 0f) {
                return true
            }
        }
        return false
    }

    private fun trackEvent(eventAction: String) {
        // Sends the action together with the current trip, route and passenger values from
        // SearchAnalytics; one-way is checked by identity against TripType.ONEWAY.
        TravelExtrasTracker.trackTravelExtras(
            eventAction,
            analytics,
            SearchAnalytics.tripType === TripType.ONEWAY,
            SearchAnalytics.enabled,
            SearchAnalytics.route,
            SearchAnalytics.passengers
        )
    }

    /**
     * Looks up the card's views once when the holder is created, so each bind only sets values.
     */
    class ExtraViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logoView: ImageView = itemView.findViewById(R.id.travel_extras_service_logo)
        val titleView: TextView = itemView.findViewById(R.id.travel_extras_service_name)
        val descriptionView: TextView =
            itemView.findViewById(R.id.travel_extras_service_description)
        val priceView: TextView = itemView.findViewById(R.id.travel_extras_service_price)
        val checkView: ImageView = itemView.findViewById(R.id.travel_extra_check)
    }

    /**
     * Looks up the hero card's views once per holder, including the learn-more link that
     * bindHeroCard wires up.
     */
    class HeroCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logoView: ImageView = itemView.findViewById(R.id.hero_card_logo)
        val titleView: TextView = itemView.findViewById(R.id.travel_extra_title)
        val detailsView: TextView = itemView.findViewById(R.id.travel_extra_details)
        val priceView: TextView = itemView.findViewById(R.id.travel_extra_price)
        val learnMoreView: TextView = itemView.findViewById(R.id.travel_extra_learn_more)
    }

    companion object {
        /**
         * Returned by getItemViewType and checked in both onCreateViewHolder and onBindViewHolder.
         */
        const val TYPE_HERO_CARD: Int = 0
        const val TYPE_STANDARD: Int = 1
    }
}
