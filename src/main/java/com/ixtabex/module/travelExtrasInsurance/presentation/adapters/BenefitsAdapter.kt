/*
 * Shows BenefitData items in a RecyclerView, inflating one BenefitsItemBinding row per item and
 * passing each item to BenefitBindViewHolder.bind. New lists arrive through
 * ListAdapter.submitList, and the companion's diff callback decides which rows change.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtabex.databinding.BenefitsItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitData
import com.ixtabex.module.travelExtrasInsurance.presentation.viewholders.BenefitBindViewHolder

class BenefitsAdapter : ListAdapter<BenefitData, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BenefitsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitBindViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BenefitBindViewHolder -> holder.bind(getItem(position))
            else -> throw IllegalStateException("incorrect view holder type: ${holder::class.java.name}")
        }
    }

    /**
     * Every row shares one view type, the layout id, so onCreateViewHolder can ignore viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.benefits_item
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BenefitData>() {
            // Identity is full equality. An item whose fields change is treated as one removed
            // item plus one new item, not as an update. areContentsTheSame is reached only for
            // equal items, so it returns true there.
            override fun areItemsTheSame(oldItem: BenefitData, newItem: BenefitData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: BenefitData, newItem: BenefitData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
