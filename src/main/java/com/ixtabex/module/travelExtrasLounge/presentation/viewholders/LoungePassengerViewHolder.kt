/*
 * Binds one passenger row by handing its price, currency, passenger and selection callback to the
 * layout's binding variables, which the layout uses to draw the row and report taps.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.viewholders

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.BR
import com.ixtabex.databinding.TravelExtrasLoungePassengerItemBinding
import com.ixtabex.network.model.travelextra.Passenger

@StabilityInferred(parameters = 0)
class LoungePassengerViewHolder(val binding: TravelExtrasLoungePassengerItemBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        price: Float,
        currency: String,
        passenger: Passenger,
        onPassengerSelection: (Passenger, Float) -> Unit
    ) {
        binding.apply {
            setVariable(BR.price, price)
            setVariable(BR.currency, currency)
            setVariable(BR.passenger, passenger)
            setVariable(BR.onPassengerSelection, onPassengerSelection)
            // Applies the new variables at once instead of on the next frame, so a recycled row
            // never briefly shows the previous passenger.
            executePendingBindings()
        }
    }
}
