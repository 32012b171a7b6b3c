package com.ixtabex.module.travelExtrasLounge.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtabex.databinding.TravelExtrasLoungeItemFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeItemData
import com.ixtabex.module.travelExtrasLounge.presentation.adapter.LoungePassengersAdapter
import com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * One lounge page: the lounge product and a row per passenger to add or remove access; the lounge
 * comes in the "lounge" argument.
 */
@AndroidEntryPoint
class TravelExtrasLoungeItemFragment : Hilt_TravelExtrasLoungeItemFragment() {

    private val viewModel: TravelExtrasLoungeItemViewModel by viewModels()

    private var _binding: TravelExtrasLoungeItemFragmentBinding? = null
    private val binding get() = _binding!!

    override fun getScreenName(): Int = R.string.BKNG_LoungeAccess

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TravelExtrasLoungeItemFragmentBinding.inflate(inflater, container, false)
        binding.passengers.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loungeItemState.collect { it?.let { data -> showLounge(data) } }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showLounge(data: LoungeItemData) {
        binding.productTitle.text = data.productTitle
        binding.productDescription.text = data.productDescription
        binding.price.text = getString(R.string.lounge_access_price_pattern, data.currency, String.format(Locale.UK, "%.2f", data.price))
        val adapter = LoungePassengersAdapter(data.price, data.currency) { passenger, price ->
            passenger?.let { viewModel.onPassengerSelection(it, price) }
        }
        binding.passengers.adapter = adapter
        adapter.submitList(data.passengers)
    }
}
