/*
 * RecyclerView holder that puts one BenefitInfoIconData into the binding's data variable and runs
 * executePendingBindings, so a reused row redraws with the new item before layout.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.BR
import com.ixtabex.databinding.BenefitsInfoIconItemBinding
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitInfoIconData

class BenefitsInfoIconViewHolder(val binding: BenefitsInfoIconItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BenefitInfoIconData) {
        binding.setVariable(BR.data, item)
        binding.executePendingBindings()
    }
}
