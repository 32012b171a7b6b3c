/*
 * A RecyclerView adapter that shows each price point as a radio row with a price label and a
 * remove link. Row taps and remove taps are reported to the listener. Besides normal rebinding, it
 * keeps every holder it has bound, so selection changes and the disabled look can be applied to
 * those rows directly. The disabled flag also persists, so rows bound later get the same look.
 */
package com.ixtabex.architecture.screen.voucher.views

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.core.utils.formatPricePoint
import com.ixtabex.core.utils.linkifyText
import com.ixtabex.core.utils.resolveCurrencySymbol
import com.ixtabex.mobile.R

/**
 * pricePoints is a public var that each bind and click reads. After reassigning it, the adapter
 * must be notified before the rows reflect the change.
 */
class AviosPricesAdapter(val listener: AviosPriceListener, var pricePoints: List<PricePoint>) :
        RecyclerView.Adapter<AviosPricesAdapter.PricePointViewHolder>() {

    interface AviosPriceListener {

        fun onAviosClick(id: String, position: Int)

        fun removeAvios(pricePoint: PricePoint)
    }

    class PricePointViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val radioButton: RadioButton = view.findViewById(R.id.radio_button)
        val priceView: TextView = view.findViewById(R.id.tv_price)
        val removeButton: TextView = view.findViewById(R.id.remove_avios)
        val maskLayout: LinearLayout = view.findViewById(R.id.ll_mask)
    }

    private var disabled = false

    /**
     * A holder is added on every bind and never removed, so the set holds every holder that has
     * been bound at least once, including recycled ones.
     */
    private val boundHolders = hashSetOf<PricePointViewHolder>()

    override fun getItemCount(): Int = pricePoints.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PricePointViewHolder {

        return LayoutInflater.from(parent.context).inflate(R.layout.item_avios_prices_points, parent, false).let {
            PricePointViewHolder(
                    it
            )
        }
    }

    /**
     * Updates the holders already bound at once, then rebinds all rows so that any not yet bound
     * also pick up the prohibited look.
     */
    fun showDisabledState() {

        disabled = true

        for (holder in boundHolders) {

            holder.radioButton.setBackgroundResource(R.drawable.ic_rebranding_circle_prohibited)
            holder.maskLayout.visibility = View.VISIBLE
        }

        notifyDataSetChanged()
    }

    /**
     * onBindViewHolder only adds the prohibited look and never restores the normal one. This loop
     * is what resets the background and hides the mask on holders that are already bound.
     */
    fun clearDisabledState() {

        disabled = false

        for (holder in boundHolders) {

            holder.radioButton.setBackgroundResource(R.drawable.radio_button_background)
            holder.maskLayout.visibility = View.GONE
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PricePointViewHolder, position: Int) {

        boundHolders += holder

        // Uses holder.adapterPosition rather than the position argument. The string resource is
        // filled with the currency symbol, the formatted price and the points, and the result is
        // parsed as HTML.
        holder.priceView.text = Html.fromHtml(
                holder.radioButton.context.getString(
                        R.string.review_purchase_avios_ticket,
                        pricePoints[holder.adapterPosition].currency.resolveCurrencySymbol(),
                        pricePoints[holder.adapterPosition].formatPricePoint(),
                        pricePoints[holder.adapterPosition].points
                )
        )

        // Only a selected price point shows its remove link.
        holder.removeButton.visibility = if (pricePoints[holder.adapterPosition].selected) View.VISIBLE else View.GONE

        holder.removeButton.linkifyText(holder.removeButton.text.toString(), null, holder.removeButton.context)

        holder.removeButton.setOnClickListener {

            // The position is read at click time, so the handler acts on the row's current item
            // even if the holder has moved.
            listener.removeAvios(pricePoints[holder.adapterPosition])
        }

        holder.radioButton.isChecked = pricePoints[holder.adapterPosition].selected

        holder.radioButton.setOnClickListener {

            // Tapping the selected row does nothing. Otherwise every bound row is unchecked and
            // its remove link hidden, this row is checked, and onAviosClick fires only if the item
            // has an id. The item's selected flag is not changed here. Example: with A at 0
            // selected and B at 1, tapping B unchecks A, checks B and calls onAviosClick(B.id, 1).
            if (!pricePoints[holder.adapterPosition].selected) {

                for (boundHolder in boundHolders) {

                    boundHolder.radioButton.isChecked = false
                    boundHolder.removeButton.visibility = View.GONE
                }

                holder.radioButton.isChecked = true

                pricePoints[holder.adapterPosition].id?.let { listener.onAviosClick(it, holder.adapterPosition) }
            }
        }

        // No else branch, so clearing the disabled look relies on clearDisabledState.
        if (disabled) {

            holder.radioButton.setBackgroundResource(R.drawable.ic_rebranding_circle_prohibited)
            holder.maskLayout.visibility = View.VISIBLE
        }
    }
}
