/*
 * Lists car-hire items in a RecyclerView with one data-bound row each, wiring each row's reserve
 * and remove buttons to the two caller-supplied callbacks. ListAdapter diffs every submitted list
 * with the item callback below to decide which rows to rebind.
 */
package com.ixtabex.module.carhire.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.databinding.CarHireItemBinding
import com.ixtabex.search.view.extras.carhire.CarHireItem

class CarHireAdapter(
    private val carHireReserved: (CarHireItem) -> Unit,
    private val carHireRemoved: (CarHireItem) -> Unit,
) : ListAdapter<CarHireItem, CarHireAdapter.ViewHolder>(object : DiffUtil.ItemCallback<CarHireItem>() {
    /**
     * Identity is equals on the whole item; only pairs passing this reach areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: CarHireItem, newItem: CarHireItem): Boolean {
        return oldItem == newItem
    }

    /**
     * For items already judged the same, only isReservedView is compared.
     */
    override fun areContentsTheSame(oldItem: CarHireItem, newItem: CarHireItem): Boolean {
        return oldItem.isReservedView == newItem.isReservedView
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CarHireItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, carHireReserved, carHireRemoved)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(
        private val binding: CarHireItemBinding,
        private val carHireReserved: (CarHireItem) -> Unit,
        private val carHireRemoved: (CarHireItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(carHireItem: CarHireItem) {
            with(binding) {
                constraintLayoutCarHire.contentDescription =
                    "carCell" + carHireItem.identifierValue
                carHire = carHireItem
                // Applies the new binding immediately so the row shows this item before it is
                // measured.
                executePendingBindings()
                // Listeners are set again on each bind so a recycled holder reports its current
                // item, not an earlier one.
                itemReserveButton.setOnClickListener {
                    carHireReserved.invoke(carHireItem)
                }
                itemRemoveButton.setOnClickListener {
                    carHireRemoved.invoke(carHireItem)
                }
            }
        }
    }
}
