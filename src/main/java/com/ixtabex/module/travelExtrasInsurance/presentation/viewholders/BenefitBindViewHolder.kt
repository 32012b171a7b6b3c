/*
 * RecyclerView holder that puts one BenefitData into the binding's data variable and flushes the
 * binding at once, so a recycled row shows the new item immediately.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.BR
import com.ixtabex.databinding.BenefitsItemBinding
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitData

class BenefitBindViewHolder(val binding: BenefitsItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BenefitData) {
        binding.setVariable(BR.data, item)
        binding.executePendingBindings()
    }
}
