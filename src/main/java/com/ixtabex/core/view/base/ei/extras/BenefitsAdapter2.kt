/*
 * Shows a fixed list of benefit strings in a RecyclerView, one BenefitViewHolder per row. Holders
 * are inflated using the parent's context, and each position's string is passed to bind.
 */
package com.ixtabex.core.view.base.ei.extras

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BenefitsAdapter2(private val list: List<String> ) : RecyclerView.Adapter<BenefitViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val benefit = list[position]
        holder.bind(benefit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return BenefitViewHolder(layoutInflater, parent)
    }
}
