/*
 * Builds the lounge pager once from the view model's current lounge state, with one tab per lounge
 * titled by its source city and shown only when there are several. Page swipes report the selected
 * index back to the view model. While the view is at least STARTED, it collects the done state to
 * update the done button and infant notice, and collects actions to go back or open the terms
 * screen.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ixtabex.core.view.TermsAndConditionsFragment
import com.ixtabex.databinding.TravelExtrasLoungeFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.travelExtrasLounge.domain.actions.LoungeActions
import com.ixtabex.module.travelExtrasLounge.domain.data.DoneData
import com.ixtabex.module.travelExtrasLounge.presentation.adapter.LoungeFragmentStateAdapter
import com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeViewModel
import com.ixtabex.search.model.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * ViewPager2 keeps up to this many pages alive on each side of the current one, so swiping between
 * a few lounges does not recreate their page fragments.
 */
private const val OFFSCREEN_PAGE_LIMIT = 4

/**
 * Lounge access for the booking: one page per lounge, a tab per departure city, and a done button
 * that sends the passengers' lounge choices.
 */
@AndroidEntryPoint
class TravelExtrasLoungeFragment : Hilt_TravelExtrasLoungeFragment() {

    private val viewModel: TravelExtrasLoungeViewModel by viewModels()

    private var _binding: TravelExtrasLoungeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Registered on the pager in onViewCreated and unregistered in onDestroyView, so it never
     * outlives the view it listens to.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.setLoungePosition(position)
        }
    }

    override fun getScreenName(): Int = R.string.BKNG_LoungeAccess

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TravelExtrasLoungeFragmentBinding.inflate(inflater, container, false)
        // Binding needs a lifecycle owner so that observable values bound in the layout update
        // while the view is alive and stop once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.baseLoungeTermsAndConditionTextView.setOnClickListener { viewModel.onOpenTerms() }
        binding.doneAction.setOnClickListener { viewModel.onDone() }
        // The pager is set up only from the value present at this moment; if loungeState is still
        // null here, no adapter or tabs are created and later emissions do not build them.
        viewModel.loungeState.value?.let { loungeData ->
            val loungesList = loungeData.loungesList
            with(binding.baseLoungeViewPager) {
                offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
                adapter = LoungeFragmentStateAdapter(this@TravelExtrasLoungeFragment, loungesList)
                registerOnPageChangeCallback(pageChangeCallback)
            }
            // Tab titles index into the same list given to the adapter, so the tab count and the
            // page count stay equal.
            TabLayoutMediator(binding.baseLoungeSegmentTabs, binding.baseLoungeViewPager) { tab, position ->
                tab.text = loungesList[position].sourceCity
            }.attach()
            // A single lounge needs no tabs to switch between.
            binding.baseLoungeSegmentTabs.visibility = if (loungesList.size > 1) View.VISIBLE else View.GONE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view stops and restarted when it starts
            // again; null done states are skipped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.doneState.collect { it?.let { doneData -> showDone(doneData) } } }
                launch { viewModel.actions.collect { onAction(it) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getActionBarController().setTitle(R.string.travel_extras_lounge_access)
    }

    override fun onDestroyView() {
        // Must run before _binding is cleared, since the binding getter throws once it is null.
        binding.baseLoungeViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        _binding = null
    }

    private fun showDone(doneData: DoneData) {
        binding.doneAction.setCurrency(doneData.currency)
        // The price is widened to Double because setTotalPrice takes that type.
        binding.doneAction.setTotalPrice(doneData.totalPrice.toDouble())
        binding.baseLoungeInfantsTextView.visibility = if (doneData.infantsPresent) View.VISIBLE else View.GONE
    }

    private fun onAction(action: LoungeActions) {
        when (action) {
            LoungeActions.OnBack -> onBackPressed()
            LoungeActions.OnOpenTerms -> {
                val arguments = Bundle()
                arguments.putString("webLink", Constants.LOUNGE_TERMS_URL)
                // title and screenName carry string resource IDs, not resolved text.
                arguments.putInt("title", R.string.terms_and_conditions)
                arguments.putInt("screenName", R.string.BKNG_Lounge_TermsAndConditions)
                startFragment(TermsAndConditionsFragment(), arguments)
            }
        }
    }
}
