/*
 * Renders a mixed TermsData list in which each item becomes either a text row or a button row,
 * chosen by its subtype. The four constructor callbacks are handed to the view holders on each
 * bind, so checkbox changes, analytics, PDF opening and the add/remove choice reach the code that
 * built the adapter. The type from getItemViewType decides both which holder is created and which
 * cast is applied at bind time.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtabex.databinding.TermsButtonBinding
import com.ixtabex.databinding.TermsItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData.TermsButton
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData.TermsTexts
import com.ixtabex.module.travelExtrasInsurance.presentation.viewholders.TermsButtonBindViewHolder
import com.ixtabex.module.travelExtrasInsurance.presentation.viewholders.TermsTextsBindViewHolder

class TermsAdapter(
    private val onCheckedChange: () -> Unit,
    private val sendAnalytics: (String, String, String) -> Unit,
    private val openPdfDocument: (String?) -> Unit,
    private val onAddRemoveButtonClick: (agree: Boolean) -> Unit,
) :
    ListAdapter<TermsData, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The when compiles without an else, so TermsData has only these two subtypes. A new subtype
     * would also need handling in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TermsTexts -> R.layout.terms_item
            is TermsButton -> R.layout.terms_button
        }
    }

    /**
     * Each cast holds because the holder class follows from the view type of the item at the same
     * position. For example, a TermsButton at position 3 gives terms_button, then a
     * TermsButtonBindViewHolder, then the TermsButton cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TermsTextsBindViewHolder -> holder.bind(getItem(position) as TermsTexts, onCheckedChange, sendAnalytics, openPdfDocument)
            is TermsButtonBindViewHolder -> holder.bind(getItem(position) as TermsButton, onAddRemoveButtonClick)
            else -> throw IllegalStateException("incorrect view holder type: ${holder::class.java.name}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than terms_item builds a button holder.
        return if (viewType == R.layout.terms_item) {
            val binding = TermsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TermsTextsBindViewHolder(binding)
        } else {
            val binding = TermsButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TermsButtonBindViewHolder(binding)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TermsData>() {
            // Both checks use equality, so an edited item is replaced rather than updated in
            // place.
            override fun areItemsTheSame(oldItem: TermsData, newItem: TermsData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TermsData, newItem: TermsData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
