/*
 * Binds one car hire item to its data-bound row and routes the reserve and remove buttons to the
 * adapter's listener. Each click passes the holder's current position and the item's car class
 * view.
 */
package ui.carhire

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.databinding.CarHireItemBinding
import com.ixtabex.search.view.extras.carhire.CarHireItem

class CarHireViewHolder internal constructor(
        private val binding: CarHireItemBinding,
        private val listener: CarHireAdapter.OnItemActionListener?)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CarHireItem?) {

        // With a null item the description ends in the text null.
        binding.constraintLayoutCarHire.contentDescription = "carCell" + item?.identifierValue

        binding.carHire = item

        // Runs the pending bindings now, so the row shows this item before it is drawn.
        binding.executePendingBindings()

        binding.itemReserveButton.setOnClickListener { onPrimaryClick(item, it) }
        binding.itemRemoveButton.setOnClickListener { onSecondaryClick(item, it) }
    }

    private fun onPrimaryClick(item: CarHireItem?, view: View) {
        listener?.onItemAction(adapterPosition, item?.carClassView)
    }

    private fun onSecondaryClick(item: CarHireItem?, view: View) {
        listener?.onItemSecondaryAction(adapterPosition, item?.carClassView)
    }
}
