/*
 * Renders a mixed list of environment-settings items in a RecyclerView and picks a row layout from
 * each item's type: type 1 gets a feature-toggle switch row, and any other type gets a gateway
 * row. Each view holder keeps the item it last bound and passes that item to its callback when
 * clicked. The switch callback therefore receives the item's old isChecked value and leaves the
 * flip to the caller. DiffUtil matches rows by name.
 */
package com.ixtabex.module.envsettings.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.databinding.EnvSettingsGatewayBinding
import com.ixtabex.databinding.FeatureToggleSwitchBinding
import com.ixtabex.module.envsettings.domain.model.EnvSettingsListItem

class EnvSettingsAdapter(
    private val onEnvSelected: (EnvSettingsListItem) -> Unit,
    private val onFeatureToggleChanged: (EnvSettingsListItem) -> Unit
) : ListAdapter<EnvSettingsListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<EnvSettingsListItem>() {
    /**
     * Rows are matched by name alone, so two items with the same name count as the same row.
     */
    override fun areItemsTheSame(oldItem: EnvSettingsListItem, newItem: EnvSettingsListItem) = oldItem.name == newItem.name
    /**
     * A row is rebound when equality fails or when isSelected differs between the old and new
     * item.
     */
    override fun areContentsTheSame(oldItem: EnvSettingsListItem, newItem: EnvSettingsListItem) = oldItem == newItem && oldItem.isSelected == newItem.isSelected
}) {

    // The item's type becomes the viewType that onCreateViewHolder switches on.
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // view type 1 is a feature toggle row, everything else is a gateway row
        1 -> {
            val binding = FeatureToggleSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FeatureToggleSwitchViewHolder(binding, onFeatureToggleChanged)
        }
        else -> {
            val binding = EnvSettingsGatewayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GatewayViewHolder(binding, onEnvSelected)
        }
    }

    // Both holders that onCreateViewHolder can return implement Bind, so this cast holds for every
    // row.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as Bind).bind(getItem(position))

    interface Bind {
        fun bind(item: EnvSettingsListItem)
    }

    class GatewayViewHolder(
        private val binding: EnvSettingsGatewayBinding,
        private val onEnvSelected: (EnvSettingsListItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), Bind {

        /**
         * This is reassigned on every bind, so a recycled holder reports the item it currently
         * shows.
         */
        private lateinit var selectedItem: EnvSettingsListItem

        init {
            // The listener is registered once per holder and reads selectedItem when clicked, so
            // it needs no re-registration on bind.
            binding.root.setOnClickListener {
                onEnvSelected(selectedItem)
            }
        }

        override fun bind(item: EnvSettingsListItem) {
            selectedItem = item
            with(binding) {
                gateway.text = item.name
                gatewayDetails.text = item.details
                // Only the selected gateway shows the check mark, and the others collapse it.
                check.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    class FeatureToggleSwitchViewHolder(
        private val featureToggleItemSwitchBinding: FeatureToggleSwitchBinding,
        private val onFeatureToggleChanged: (EnvSettingsListItem) -> Unit
    ) : RecyclerView.ViewHolder(featureToggleItemSwitchBinding.root), Bind {
        private lateinit var selectedItem: EnvSettingsListItem

        init {
            // The callback gets the bound item with its pre-click isChecked, and the receiver is
            // expected to negate it.
            featureToggleItemSwitchBinding.featureToggleEnabled.setOnClickListener {
                onFeatureToggleChanged(selectedItem)
            }
        }

        override fun bind(item: EnvSettingsListItem) {
            selectedItem = item
            with(featureToggleItemSwitchBinding) {
                featureToggleName.text = item.name
                // Setting the switch from the item after every bind keeps it in line with the list
                // once the list updates.
                featureToggleEnabled.isChecked = item.isChecked
            }
        }

    }
}
