/*
 * RecyclerView holder for the terms button row. It passes the TermsButton item and the add/remove
 * click callback, which takes a Boolean, into the binding, then flushes the binding so a reused
 * row updates at once.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.BR
import com.ixtabex.databinding.TermsButtonBinding
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData

class TermsButtonBindViewHolder(val binding: TermsButtonBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TermsData.TermsButton, onAddRemoveButtonClick: (Boolean) -> Unit) {
        binding.setVariable(BR.termsButton, item)
        binding.setVariable(BR.onAddRemoveButtonClick, onAddRemoveButtonClick)
        binding.executePendingBindings()
    }
}
