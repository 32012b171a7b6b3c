package com.ixtabex.search.adapter.travelextrasrecycleradapter

import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.search.model.book.TravelExtras
import com.ixtabex.search.model.book.TravelExtras.TypeExtra
import events.TravelInsuranceEvent

/**
 * This is parent class for {@link LinearTravelExtrasAdapter}
 */

/**
 * Create new  {@link BaseTravelExtrasAdapter} based on travel extras list.
 *
 * @param extras        List of travel extras.
 * @param listener      click listener.
 */
abstract class BaseTravelExtrasAdapter<T : RecyclerView.ViewHolder>(
    private val extras: List<TravelExtras>,
    /**
     * Listener notified when the selected prices change.
     */
    val selectionListener: ExtraSelectionListener,
    val listener: ExtraItemListener,
) : RecyclerView.Adapter<T>() {

    /**
     * An entry marks an extra as chosen at that price; LinearTravelExtrasAdapter treats a zero
     * price as chosen only for free extras.
     */
    var selectedPrices: MutableMap<TypeExtra, Float> = mutableMapOf()

    override fun getItemCount(): Int {
        return extras.size
    }

    fun getExtra(position: Int): TravelExtras {
        return extras[position]
    }

    /**
     * The map is kept by reference, so later insurance events change the caller's map too.
     */
    fun updateSelectedPrices(selectedExtras: MutableMap<TypeExtra, Float>) {
        selectedPrices = selectedExtras
        selectionListener.onSelectionChanged(selectedExtras)
        // A full refresh is needed because selection can change an item's view type, not just its
        // text.
        notifyDataSetChanged()
    }

    /**
     * Unlike updateSelectedPrices, this only redraws and does not notify selectionListener.
     */
    fun onTravelInsuranceEvent(insuranceEvent: TravelInsuranceEvent) {
        if (insuranceEvent.isSelected) {
            selectedPrices[TypeExtra.TRAVEL_INSURANCE] = insuranceEvent.price
        } else {
            selectedPrices.remove(TypeExtra.TRAVEL_INSURANCE)
        }
        notifyDataSetChanged()
    }

    interface ExtraItemListener {
        fun onExtraClick(extras: TravelExtras?, position: Int)
    }

    interface ExtraSelectionListener {
        fun onSelectionChanged(selectionExtras: Map<TypeExtra, Float>)
    }
}
