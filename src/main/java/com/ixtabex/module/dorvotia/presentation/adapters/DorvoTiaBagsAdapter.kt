/*
 * Shows bags as single-choice rows. The selection lives in each bag's mutable selected flag rather
 * than in the adapter. A holder reports a click as its adapter position. The adapter's click
 * handler then clears the old selection, marks the clicked bag, redraws both rows and hands the
 * selected bag to the callback.
 */
package com.ixtabex.module.dorvotia.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.databinding.DorvotiaSelectItemBagBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBag

class DorvoTiaBagsAdapter(
    private var dorvoTiaBags: List<DorvoTiaBag>,
    private var onDorvoTiaBagSelected: (DorvoTiaBag?) -> Unit
) : RecyclerView.Adapter<DorvoTiaBagsAdapter.DorvoTiaBagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DorvoTiaBagViewHolder {
        val binding = DorvotiaSelectItemBagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Example: bag 0 is selected and row 2 is clicked, so bag 0 is cleared and redrawn, bag 2
        // is set and redrawn, and the callback gets bag 2. Clicking the selected row clears it,
        // re-sets it and fires the callback again.
        return DorvoTiaBagViewHolder(binding) { index ->
            getSelectedDorvoTiaBag()?.let {
                it.selected = false
                notifyItemChanged(dorvoTiaBags.indexOf(it))
            }
            dorvoTiaBags[index].selected = true
            notifyItemChanged(index)

            // The selection is re-read from the flags, so the callback gets the first selected bag
            // in the list.
            onDorvoTiaBagSelected(getSelectedDorvoTiaBag())
        }
    }

    override fun onBindViewHolder(holder: DorvoTiaBagViewHolder, position: Int) =
        holder.bind(dorvoTiaBags[position])

    override fun getItemCount() = dorvoTiaBags.size

    /**
     * Every row is rebound, and the selection shown comes from the new list's flags.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDorvoTiaBagList(dorvoTiaBags: List<DorvoTiaBag>) {
        this.dorvoTiaBags = dorvoTiaBags
        notifyDataSetChanged()
    }

    /**
     * If several bags are flagged, the first one counts.
     */
    private fun getSelectedDorvoTiaBag(): DorvoTiaBag? =
        dorvoTiaBags.firstOrNull { it.selected }

    class DorvoTiaBagViewHolder(
        private val mBinding: DorvotiaSelectItemBagBinding,
        onDorvoTiaBagClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(mBinding.root) {

        init {
            itemView.setOnClickListener { onDorvoTiaBagClick(adapterPosition) }
        }

        fun bind(bag: DorvoTiaBag?) {

            // Views are recycled, so every field is reset first. Otherwise a null bag would keep
            // the previous row's values.
            with(mBinding) {

                // Display default values
                dorvotiaItemBag10kgBagDimensions.isVisible = false

                dorvotiaItemBagRadioSelection.isChecked = false

                dorvotiaItemBagWeight.text = null

                dorvotiaItemBagPassengerName.text = null

                // Set values according to Bag object
                bag?.let {
                    val weight = it.baggageAllowanceDetails.weight.weight
                    val pieces = it.baggageAllowanceDetails.pieces

                    // Shown only when the allowance weight is exactly 10.
                    dorvotiaItemBag10kgBagDimensions.isVisible = (weight == WEIGHT_VALIDATION)

                    dorvotiaItemBagRadioSelection.isChecked = it.selected

                    // Zero or one piece uses the single-bag format with weight only. For example,
                    // weight 23 with 2 pieces uses the plural format with both values.
                    dorvotiaItemBagWeight.text =
                        if (pieces <= 1)
                            itemView.context.getString(
                                R.string.dorvotia_select_bag_weight_formatting,
                                weight
                            )
                        else
                            itemView.context.getString(
                                R.string.dorvotia_select_bags_weight_formatting,
                                weight,
                                pieces
                            )

                    // Only the first title is shown, if there is one; given names are joined with
                    // spaces, for example "Anne Marie".
                    dorvotiaItemBagPassengerName.text = itemView.context.getString(
                        R.string.dorvotia_select_passenger_name_formatting,
                        it.passengerInfo.passengerName.nameTitles.firstOrNull().orEmpty(),
                        it.passengerInfo.passengerName.givenNames.joinToString(" "),
                        it.passengerInfo.passengerName.surname
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The only weight that shows the dimensions line.
         */
        private const val WEIGHT_VALIDATION = 10
    }
}
