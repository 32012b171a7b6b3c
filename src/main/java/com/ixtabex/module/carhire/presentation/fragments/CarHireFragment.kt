package com.ixtabex.module.carhire.presentation.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.ixtabex.core.view.TermsAndConditionsFragment
import com.ixtabex.core.view.custom.DateTimePickerDialogFragment
import com.ixtabex.databinding.CarHireFragmentNewVersionBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.carhire.presentation.adapters.CarHireAdapter
import com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel
import com.ixtabex.search.view.extras.carhire.ContinueComponentParams
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Car hire offers for the booked trip (the refactored screen): a pager of cars to reserve or
 * remove, pick-up and drop-off dates, the main driver's age, and a continue button that books or
 * removes the car hire.
 */
@AndroidEntryPoint
internal class CarHireFragment : Hilt_CarHireFragment(), DateTimePickerDialogFragment.OnDateTimeSetListener {

    internal val viewModel: CarHireViewModel by viewModels()

    private var _binding: CarHireFragmentNewVersionBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    internal val binding get() = _binding!!

    internal val carHirePagerAdapter = CarHireAdapter(CarHireSelectedHandler(this), CarHireRemovedHandler(this))

    override fun getScreenName(): Int = R.string.BKNG_CarHire

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CarHireFragmentNewVersionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.carHirePager) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = carHirePagerAdapter
        }
        // One car settles in view after each swipe.
        PagerSnapHelper().attachToRecyclerView(binding.carHirePager)

        binding.carHireLocation.setOnClickListener { viewModel.onLocation() }
        binding.carHirePickUpTime.setOnClickListener { viewModel.showPickUpDateDialog() }
        binding.carHireDropOffTime.setOnClickListener { viewModel.showDropOffDateDialog() }
        binding.carHireBirthDate.setOnClickListener { viewModel.showAgeSelector() }
        binding.ageCheckBox.setOnCheckedChangeListener { _, isChecked -> viewModel.onCheckChanged(isChecked) }
        binding.ageInfoIcon.setOnClickListener { viewModel.showAgeDetailsInfo() }
        binding.termsAndConditionsText.setOnClickListener { viewModel.onTermsAndConditions() }
        binding.continueButton.setOnClickListener { viewModel.onContinue() }
        binding.continueButton.setDetailedSubTotalLinkClickListener { viewModel.onRemoveCarHire() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchAgeObservers(this@CarHireFragment)
                observeDates(this)
                launch { observeActions() }
                launch { observeCarHireItemList() }
                launch { observeContinueButton() }
                launch { observeErrorMessage() }
                launch { viewModel.carHireLocation.collect(LocationCollector(this@CarHireFragment)) }
                launch {
                    viewModel.termsAndConditionsVisibility.collect {
                        binding.termsAndConditionsText.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getActionBarController().setTitle(getString(R.string.travel_extras_car_hire))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDateSet(tag: String?, year: Int, monthOfYear: Int, dayOfMonth: Int, hourOfDay: Int, min: Int) {
        viewModel.onDateSet(tag, year, monthOfYear, dayOfMonth, hourOfDay, min)
    }

    internal fun openAgeInfoUrl(url: String) {
        val arguments = Bundle()
        arguments.putString("webLink", url)
        arguments.putInt("title", R.string.car_hire_info_title)
        startFragment(TermsAndConditionsFragment(), arguments)
    }

    internal fun openTermsAndConditions(url: String) {
        // The supplier's terms are a page of its own site, opened in the browser.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Bottom padding matches the height of the continue component in its current state so the last
     * item is not hidden behind it; zero when neither part is shown.
     */
    internal fun setPaddingToMainView(params: ContinueComponentParams) {
        val paddingBottom = when {
            params.isCarHireDetailsVisibleValue && params.isDoneVisibleValue ->
                resources.getDimensionPixelSize(R.dimen.continue_component_done_plus_subtotal_height)
            params.isCarHireDetailsVisibleValue ->
                resources.getDimensionPixelSize(R.dimen.continue_component_detailed_subtotal_container_height)
            params.isDoneVisibleValue ->
                resources.getDimensionPixelSize(R.dimen.continue_component_continue_with_divider_height)
            else -> 0
        }
        binding.carHireScroll.getChildAt(0)?.setPadding(0, 0, 0, paddingBottom)
    }
}
