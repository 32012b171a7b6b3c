/*
 * Binds BenefitInfoIconData items into BenefitsInfoIconItemBinding rows, using one holder type for
 * the whole list. Callers push new lists with submitList, and the equality-based diff callback
 * decides which rows are inserted, removed or kept.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtabex.databinding.BenefitsInfoIconItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitInfoIconData
import com.ixtabex.module.travelExtrasInsurance.presentation.viewholders.BenefitsInfoIconViewHolder

class BenefitsInfoIconAdapter : ListAdapter<BenefitInfoIconData, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BenefitsInfoIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitsInfoIconViewHolder(binding)
    }

    /**
     * onCreateViewHolder returns only BenefitsInfoIconViewHolder, so the else branch is reached
     * only by a foreign holder. In that case it fails fast and reports the holder's class name.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BenefitsInfoIconViewHolder -> holder.bind(getItem(position))
            else -> throw IllegalStateException("incorrect view holder type: ${holder::class.java.name}")
        }
    }

    /**
     * The layout id serves as a unique, stable type number, and every position maps to the same
     * one.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.benefits_info_icon_item
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BenefitInfoIconData>() {
            // Equal objects count as the same item, so DiffUtil never reports an in-place change
            // for this list.
            override fun areItemsTheSame(oldItem: BenefitInfoIconData, newItem: BenefitInfoIconData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: BenefitInfoIconData, newItem: BenefitInfoIconData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
